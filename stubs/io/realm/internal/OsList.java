// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm.internal;

import java.util.List;

/**
 * The LIST column of one row: the object keys of the linked rows, in order. All OsList objects
 * made for the same row and column share the same keys.
 */
public class OsList {

    private final UncheckedRow row;
    private final long columnKey;

    public OsList(UncheckedRow row, long columnKey) {
        this.row = row;
        this.columnKey = columnKey;
    }

    private List<Long> keys() {
        return row.getTable().keyList(row.getObjectKey(), columnKey);
    }

    public long size() {
        synchronized (row.getTable()) {
            return keys().size();
        }
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public void addRow(long objectKey) {
        synchronized (row.getTable()) {
            keys().add(objectKey);
        }
    }

    public void insertRow(long pos, long objectKey) {
        synchronized (row.getTable()) {
            keys().add((int) pos, objectKey);
        }
    }

    public void setRow(long pos, long objectKey) {
        synchronized (row.getTable()) {
            keys().set((int) pos, objectKey);
        }
    }

    public void remove(long pos) {
        synchronized (row.getTable()) {
            keys().remove((int) pos);
        }
    }

    public void removeAll() {
        synchronized (row.getTable()) {
            keys().clear();
        }
    }

    /** The linked row at {@code index}, in the table of the class the column links to. */
    public UncheckedRow getUncheckedRow(long index) {
        long objectKey;
        synchronized (row.getTable()) {
            objectKey = keys().get((int) index);
        }
        return getTargetTable().getUncheckedRow(objectKey);
    }

    /** Table of the linked class, as named by the column's schema. */
    public Table getTargetTable() {
        Table table = row.getTable();
        OsObjectSchemaInfo info = OsObjectSchemaInfo.forClassName(table.getClassName());
        Property property = info == null ? null : info.propertyForColumn(columnKey);
        if (property == null || property.getLinkedObjectName() == null) {
            throw new IllegalStateException("Column " + columnKey + " of " + table.getName() + " is not a known list of links.");
        }
        return table.getSharedRealm().getTable(Table.getTableNameForClass(property.getLinkedObjectName()));
    }
}
