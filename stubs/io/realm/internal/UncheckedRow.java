// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm.internal;

import java.util.Date;

/** A row of a table, found by its object key. */
public class UncheckedRow implements Row {

    private final Table table;
    private final long objectKey;

    UncheckedRow(Table table, long objectKey) {
        this.table = table;
        this.objectKey = objectKey;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public long getObjectKey() {
        return objectKey;
    }

    @Override
    public boolean isValid() {
        return table.hasRow(objectKey);
    }

    @Override
    public boolean isNull(long columnKey) {
        return table.get(objectKey, columnKey) == null;
    }

    @Override
    public String getString(long columnKey) {
        return (String) table.get(objectKey, columnKey);
    }

    /** A null value reads as false. */
    @Override
    public boolean getBoolean(long columnKey) {
        Object value = table.get(objectKey, columnKey);
        return value != null && (Boolean) value;
    }

    /** A null value reads as 0. */
    @Override
    public long getLong(long columnKey) {
        Object value = table.get(objectKey, columnKey);
        return value == null ? 0 : (Long) value;
    }

    @Override
    public Date getDate(long columnKey) {
        Date value = (Date) table.get(objectKey, columnKey);
        return value == null ? null : new Date(value.getTime());
    }

    @Override
    public boolean isNullLink(long columnKey) {
        return table.get(objectKey, columnKey) == null;
    }

    /** Object key of the linked row; -1 for no link. */
    @Override
    public long getLink(long columnKey) {
        Object value = table.get(objectKey, columnKey);
        return value == null ? Table.NO_MATCH : (Long) value;
    }

    @Override
    public OsList getModelList(long columnKey) {
        return new OsList(this, columnKey);
    }

    @Override
    public void setNull(long columnKey) {
        table.put(objectKey, columnKey, null);
    }

    @Override
    public void setString(long columnKey, String value) {
        table.put(objectKey, columnKey, value);
    }

    @Override
    public void setBoolean(long columnKey, boolean value) {
        table.put(objectKey, columnKey, value);
    }

    @Override
    public void setLong(long columnKey, long value) {
        table.put(objectKey, columnKey, value);
    }

    @Override
    public void setDate(long columnKey, Date date) {
        table.put(objectKey, columnKey, date == null ? null : new Date(date.getTime()));
    }

    @Override
    public void setLink(long columnKey, long value) {
        table.put(objectKey, columnKey, value);
    }

    @Override
    public void nullifyLink(long columnKey) {
        table.put(objectKey, columnKey, null);
    }
}
