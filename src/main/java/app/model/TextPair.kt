/*
 * Holds two strings that must be assigned before they are read, or reading them throws.
 */
package app.model

class TextPair {
    lateinit var label: String
    lateinit var label2: String
}
