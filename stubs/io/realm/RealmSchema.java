// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

/** The tables and column infos of a Realm, by model class. */
public class RealmSchema {

    final BaseRealm realm;
    public final ColumnIndices columnIndices;

    protected RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        this.realm = realm;
        this.columnIndices = columnIndices;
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
