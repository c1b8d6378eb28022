// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm.internal;

/** Makes rows. */
public class OsObject {

    private OsObject() {
    }

    /** Adds an empty row to the table and returns it. */
    public static UncheckedRow createRow(Table table) {
        return table.getUncheckedRow(table.addRow());
    }
}
