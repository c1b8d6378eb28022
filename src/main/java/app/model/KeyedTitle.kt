/*
 * Stores a record keyed by a nullable string, with three text fields and an enabled flag that
 * defaults to false.
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class KeyedTitle : RealmObject() {

    @PrimaryKey
    var key: String? = null
    var textB5: String? = null
    var textC: String? = null
    var textD: String? = null
    var enabled: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val item = other as KeyedTitle
        // Only keys are compared, and two null keys count as equal, which matches hashCode
        // returning 0 for a null key.
        return if (key != null) key == item.key else item.key == null
    }

    override fun hashCode(): Int {
        return if (key != null) key.hashCode() else 0
    }
}
