// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm.internal;

import io.realm.RealmModel;
import io.realm.exceptions.RealmException;

import java.util.HashMap;
import java.util.Map;

/** Finds the column info of a model class. */
public final class ColumnIndices {

    private static final Map<String, ColumnInfo> KNOWN = new HashMap<>();

    /**
     * The first info made for a class wins for the whole process; Realm keeps them per Realm.
     */
    static void remember(String className, ColumnInfo info) {
        synchronized (KNOWN) {
            KNOWN.putIfAbsent(className, info);
        }
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        Class<?> modelClass = RealmObjectProxy.class.isAssignableFrom(clazz) ? clazz.getSuperclass() : clazz;
        return getColumnInfo(modelClass.getSimpleName());
    }

    public ColumnInfo getColumnInfo(String simpleClassName) {
        synchronized (KNOWN) {
            ColumnInfo info = KNOWN.get(simpleClassName);
            if (info == null) {
                throw new RealmException("No column info has been made for class '" + simpleClassName + "'.");
            }
            return info;
        }
    }
}
