// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm;

/** Options of a copy into the database. The in-memory store accepts them and needs none. */
public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
