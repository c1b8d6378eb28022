// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm.internal;

/** Questions about the stored schema. */
public class OsObjectStore {

    private OsObjectStore() {
    }

    /** Name of the primary key field of the class, or null when it has none or is unknown. */
    public static String getPrimaryKeyForObject(OsSharedRealm sharedRealm, String className) {
        // sharedRealm is ignored; Realm reads the key from that database's stored schema.
        OsObjectSchemaInfo info = OsObjectSchemaInfo.forClassName(className);
        Property property = info == null ? null : info.getPrimaryKeyProperty();
        return property == null ? null : property.getName();
    }
}
