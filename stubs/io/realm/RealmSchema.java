// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Set;

/** The tables and column infos of a Realm, by model class. */
public class RealmSchema {

    protected final BaseRealm realm;
    public final ColumnIndices columnIndices;

    protected RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        this.realm = realm;
        this.columnIndices = columnIndices;
    }

    /** The schema of a stored class, or null when no table holds it. */
    public RealmObjectSchema get(String className) {
        checkNotEmpty(className, "Null or empty class names are not allowed");
        String table = Table.getTableNameForClass(className);
        return realm.sharedRealm.hasTable(table)
                ? new RealmObjectSchema(realm, this, realm.sharedRealm.getTable(table)) : null;
    }

    /** The schema of a Realm opened by model classes is fixed, as in Realm. */
    public RealmObjectSchema create(String className) {
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable.");
    }

    public Set<RealmObjectSchema> getAll() {
        Set<RealmObjectSchema> all = new LinkedHashSet<>();
        for (String table : realm.sharedRealm.getTablesNames()) {
            all.add(get(Table.getClassNameForTable(table)));
        }
        return all;
    }

    protected static void checkNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    /** The table of a model class (used by generated proxies). */
    public Table getTable(Class<? extends RealmModel> clazz) {
        Class<?> modelClass = RealmObjectProxy.class.isAssignableFrom(clazz) ? clazz.getSuperclass() : clazz;
        return realm.sharedRealm.getTable(Table.getTableNameForClass(modelClass.getSimpleName()));
    }

    /** Throws IllegalStateException when this schema has no column infos. */
    public void checkColumnKeys() {
        if (columnIndices == null) {
            throw new IllegalStateException("This schema has no column keys.");
        }
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        checkColumnKeys();
        return columnIndices.getColumnInfo(clazz);
    }
}
