// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm;

/** Direction of a query sort. */
public enum Sort {
    ASCENDING(true),
    DESCENDING(false);

    private final boolean value;

    Sort(boolean value) {
        this.value = value;
    }

    /** True for ascending. */
    public boolean getValue() {
        return value;
    }
}
