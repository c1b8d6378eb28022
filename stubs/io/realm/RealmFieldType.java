// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm;

/** Kinds of stored field, as named in a schema. */
public enum RealmFieldType {
    /**
     * Fewer kinds than Realm's enum of the same name.
     */
    INTEGER,
    BOOLEAN,
    STRING,
    BINARY,
    DATE,
    FLOAT,
    DOUBLE,
    OBJECT,
    LIST
}
