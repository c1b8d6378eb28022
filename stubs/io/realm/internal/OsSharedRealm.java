// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm.internal;

import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The tables of one database, by table name. One per database name for the whole process. */
public final class OsSharedRealm {

    private static final Map<String, OsSharedRealm> INSTANCES = new HashMap<>();

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<>();

    private OsSharedRealm(String path) {
        this.path = path;
    }

    public static OsSharedRealm getInstance(RealmConfiguration config) {
        synchronized (INSTANCES) {
            return INSTANCES.computeIfAbsent(config.getPath(), OsSharedRealm::new);
        }
    }

    public String getPath() {
        return path;
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /** The table of that name; tables are made on first use. */
    public synchronized Table getTable(String name) {
        // Makes a missing table, unlike Realm, where getTable on an absent table throws.
        return tables.computeIfAbsent(name, n -> new Table(this, n));
    }

    public synchronized Table createTable(String name) {
        if (tables.containsKey(name)) {
            throw new IllegalArgumentException("Table '" + name + "' already exists.");
        }
        return getTable(name);
    }

    public synchronized String[] getTablesNames() {
        return tables.keySet().toArray(new String[0]);
    }
}
