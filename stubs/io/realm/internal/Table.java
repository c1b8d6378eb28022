// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm.internal;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A table of rows held in memory. A row is a map of column key to value: String, Boolean, Long
 * (integers and the object key of a link), Date, or a list of object keys for a LIST column.
 * Object keys count up from 0 and are never reused.
 */
public class Table {

    private static final String TABLE_PREFIX = "class_";
    public static final long NO_MATCH = -1;
    public static final int CLASS_NAME_MAX_LENGTH = 57;

    private final OsSharedRealm sharedRealm;
    private final String name;
    private final LinkedHashMap<Long, Map<Long, Object>> rows = new LinkedHashMap<>();
    private long nextObjectKey;

    Table(OsSharedRealm sharedRealm, String name) {
        this.sharedRealm = sharedRealm;
        this.name = name;
    }

    public static String getTableNameForClass(String className) {
        return className.startsWith(TABLE_PREFIX) ? className : TABLE_PREFIX + className;
    }

    public static String getClassNameForTable(String tableName) {
        return tableName.startsWith(TABLE_PREFIX) ? tableName.substring(TABLE_PREFIX.length()) : tableName;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return getClassNameForTable(name);
    }

    public OsSharedRealm getSharedRealm() {
        return sharedRealm;
    }

    /** Key of the column of that name in this class's schema, or NO_MATCH. */
    public long getColumnKey(String columnName) {
        OsObjectSchemaInfo info = OsObjectSchemaInfo.forClassName(getClassName());
        Property property = info == null ? null : info.getProperty(columnName);
        return property == null ? NO_MATCH : property.getColumnKey();
    }

    public synchronized long size() {
        return rows.size();
    }

    public synchronized boolean isEmpty() {
        return rows.isEmpty();
    }

    /** Removes every row. */
    public synchronized void clear() {
        rows.clear();
    }

    /** Object key of the first row whose column holds null, or NO_MATCH. */
    public synchronized long findFirstNull(long columnKey) {
        for (Map.Entry<Long, Map<Long, Object>> row : rows.entrySet()) {
            if (row.getValue().get(columnKey) == null) {
                return row.getKey();
            }
        }
        return NO_MATCH;
    }

    /** Object key of the first row whose column equals {@code value}, or NO_MATCH. */
    public synchronized long findFirstString(long columnKey, String value) {
        return findFirst(columnKey, value);
    }

    /** Object key of the first row whose integer column equals {@code value}, or NO_MATCH. */
    public synchronized long findFirstLong(long columnKey, long value) {
        return findFirst(columnKey, value);
    }

    private long findFirst(long columnKey, Object value) {
        for (Map.Entry<Long, Map<Long, Object>> row : rows.entrySet()) {
            if (Objects.equals(row.getValue().get(columnKey), value)) {
                return row.getKey();
            }
        }
        return NO_MATCH;
    }

    public UncheckedRow getUncheckedRow(long objectKey) {
        return new UncheckedRow(this, objectKey);
    }

    // Setters on a row by key; isDefault (a value given while the object is being built) changes
    // nothing here.

    public void setNull(long columnKey, long rowKey, boolean isDefault) {
        put(rowKey, columnKey, null);
    }

    public void setBoolean(long columnKey, long rowKey, boolean value, boolean isDefault) {
        put(rowKey, columnKey, value);
    }

    public void setString(long columnKey, long rowKey, String value, boolean isDefault) {
        put(rowKey, columnKey, value);
    }

    public void setLong(long columnKey, long rowKey, long value, boolean isDefault) {
        put(rowKey, columnKey, value);
    }

    public void setDate(long columnKey, long rowKey, Date date, boolean isDefault) {
        // A null date is stored as null here; Realm's setDate throws IllegalArgumentException for
        // it.
        put(rowKey, columnKey, date == null ? null : new Date(date.getTime()));
    }

    public void setLink(long columnKey, long rowKey, long value, boolean isDefault) {
        put(rowKey, columnKey, value);
    }

    // Row plumbing for this package.

    synchronized long addRow() {
        long key = nextObjectKey++;
        rows.put(key, new HashMap<>());
        return key;
    }

    synchronized boolean hasRow(long rowKey) {
        return rows.containsKey(rowKey);
    }

    synchronized Object get(long rowKey, long columnKey) {
        return row(rowKey).get(columnKey);
    }

    synchronized void put(long rowKey, long columnKey, Object value) {
        row(rowKey).put(columnKey, value);
    }

    @SuppressWarnings("unchecked")
    synchronized List<Long> keyList(long rowKey, long columnKey) {
        Map<Long, Object> row = row(rowKey);
        Object list = row.get(columnKey);
        if (list == null) {
            list = new ArrayList<Long>();
            row.put(columnKey, list);
        }
        return (List<Long>) list;
    }

    private Map<Long, Object> row(long rowKey) {
        Map<Long, Object> row = rows.get(rowKey);
        if (row == null) {
            throw new IllegalStateException("Object " + rowKey + " of " + name
                    + " no longer exists, or never did.");
        }
        return row;
    }

    @Override
    public String toString() {
        return "Table " + name + " (" + size() + " rows)";
    }
}
