// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm;

import io.realm.internal.Table;

/** The schema of a stored class in a schema that may change. */
public class MutableRealmObjectSchema extends RealmObjectSchema {

    public MutableRealmObjectSchema(BaseRealm realm, RealmSchema schema, Table table) {
        super(realm, schema, table);
    }
}
