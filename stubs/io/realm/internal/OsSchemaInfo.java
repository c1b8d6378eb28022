// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm.internal;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The schemas of a set of classes, by class name. */
public class OsSchemaInfo {

    private final Map<String, OsObjectSchemaInfo> byClassName = new LinkedHashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemaInfoList) {
        for (OsObjectSchemaInfo info : objectSchemaInfoList) {
            byClassName.put(info.getClassName(), info);
        }
    }

    /** The schema of the class of that name; throws IllegalArgumentException when there is none. */
    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo info = byClassName.get(className);
        if (info == null) {
            throw new IllegalArgumentException("Class '" + className + "' is not in this schema.");
        }
        return info;
    }
}
