// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm;

import io.realm.internal.Table;

/** The schema of one stored class: its table. */
public class RealmObjectSchema {

    protected final BaseRealm realm;
    protected final RealmSchema schema;
    protected final Table table;

    RealmObjectSchema(BaseRealm realm, RealmSchema schema, Table table) {
        this.realm = realm;
        this.schema = schema;
        this.table = table;
    }

    public String getClassName() {
        return table.getClassName();
    }
}
