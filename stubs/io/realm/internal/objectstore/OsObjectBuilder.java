// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectStore;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collects the values of one object by column key, then writes them all at once, into a new row
 * (createNewObject) or into the row that has the same primary key (updateExistingObject).
 */
public class OsObjectBuilder {

    /** Object keys for a LIST column. */
    private static final class KeyList {
        final List<Long> keys = new ArrayList<>();
    }

    /** Object key for an OBJECT column. */
    private static final class Link {
        final long key;

        Link(long key) {
            this.key = key;
        }
    }

    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    /**
     * The import flags are ignored in this stub, so every collected value is always written. Realm
     * honours ImportFlag.CHECK_SAME_VALUES_BEFORE_SET and skips values equal to those already
     * stored.
     */
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        this.table = table;
    }

    public void addString(long columnKey, String value) {
        values.put(columnKey, value);
    }

    public void addBoolean(long columnKey, Boolean value) {
        values.put(columnKey, value);
    }

    public void addInteger(long columnKey, Integer value) {
        values.put(columnKey, value == null ? null : value.longValue());
    }

    public void addInteger(long columnKey, Long value) {
        values.put(columnKey, value);
    }

    public void addDate(long columnKey, Date value) {
        values.put(columnKey, value == null ? null : new Date(value.getTime()));
    }

    public void addNull(long columnKey) {
        values.put(columnKey, null);
    }

    /** Links to a managed (proxy) object; null clears the link. */
    public void addObject(long columnKey, RealmModel value) {
        values.put(columnKey, value == null ? null : new Link(keyOf(value)));
    }

    /** Links to the managed (proxy) objects of the list; null means an empty list. */
    public <T extends RealmModel> void addObjectList(long columnKey, RealmList<T> list) {
        KeyList keyList = new KeyList();
        if (list != null) {
            for (T item : list) {
                keyList.keys.add(keyOf(item));
            }
        }
        values.put(columnKey, keyList);
    }

    private static long keyOf(RealmModel value) {
        if (!(value instanceof RealmObjectProxy) || ((RealmObjectProxy) value).realmGet$proxyState().row == null) {
            throw new IllegalArgumentException("Only managed objects can be linked: " + value);
        }
        return ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey();
    }

    /** Adds a row with the collected values; a primary key already in the table is refused. */
    public UncheckedRow createNewObject() {
        synchronized (table) {
            long primaryKeyColumn = primaryKeyColumn();
            if (primaryKeyColumn != Table.NO_MATCH && findByPrimaryKey(primaryKeyColumn) != Table.NO_MATCH) {
                throw new RealmPrimaryKeyConstraintException("An object of " + table.getClassName()
                        + " with primary key " + values.get(primaryKeyColumn) + " already exists.");
            }
            UncheckedRow row = OsObject.createRow(table);
            writeTo(row);
            return row;
        }
    }

    /** Writes the collected values into the row with the same primary key, or into a new row. */
    public void updateExistingObject() {
        synchronized (table) {
            long primaryKeyColumn = primaryKeyColumn();
            if (primaryKeyColumn == Table.NO_MATCH) {
                throw new IllegalStateException("Class " + table.getClassName() + " has no known primary key.");
            }
            long objectKey = findByPrimaryKey(primaryKeyColumn);
            writeTo(objectKey == Table.NO_MATCH ? OsObject.createRow(table) : table.getUncheckedRow(objectKey));
        }
    }

    private long primaryKeyColumn() {
        String name = OsObjectStore.getPrimaryKeyForObject(table.getSharedRealm(), table.getClassName());
        return name == null ? Table.NO_MATCH : table.getColumnKey(name);
    }

    private long findByPrimaryKey(long primaryKeyColumn) {
        if (!values.containsKey(primaryKeyColumn)) {
            return Table.NO_MATCH;
        }
        Object key = values.get(primaryKeyColumn);
        if (key == null) {
            return table.findFirstNull(primaryKeyColumn);
        }
        if (key instanceof Long) {
            return table.findFirstLong(primaryKeyColumn, (Long) key);
        }
        return table.findFirstString(primaryKeyColumn, key.toString());
    }

    private void writeTo(Row row) {
        for (Map.Entry<Long, Object> entry : values.entrySet()) {
            long column = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                row.setNull(column);
            } else if (value instanceof String) {
                row.setString(column, (String) value);
            } else if (value instanceof Boolean) {
                row.setBoolean(column, (Boolean) value);
            } else if (value instanceof Long) {
                row.setLong(column, (Long) value);
            } else if (value instanceof Date) {
                row.setDate(column, (Date) value);
            } else if (value instanceof Link) {
                row.setLink(column, ((Link) value).key);
            } else {
                OsList list = row.getModelList(column);
                list.removeAll();
                for (long key : ((KeyList) value).keys) {
                    list.addRow(key);
                }
            }
        }
    }
}
