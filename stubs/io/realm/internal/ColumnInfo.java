// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Column keys of one model class, by Java field name; generated proxies subclass it. The first
 * column info made for a class is also remembered as that class's column info (see ColumnIndices),
 * since the stand-in has no generated mediator to make them.
 */
public abstract class ColumnInfo {

    private final Map<String, Long> columnKeys;
    private final boolean mutable;
    private boolean remembered;

    protected ColumnInfo(int mapSize, boolean mutable) {
        this.columnKeys = new HashMap<>(Math.max(4, mapSize * 2));
        this.mutable = mutable;
    }

    /** Looks the column up in the schema and records it under its Java name; returns its key. */
    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        Property property = objectSchemaInfo.getProperty(internalName);
        if (property == null) {
            throw new IllegalStateException("Class '" + objectSchemaInfo.getClassName() + "' has no column '"
                    + internalName + "'.");
        }
        columnKeys.put(javaName, property.getColumnKey());
        if (!remembered) {
            remembered = true;
            ColumnIndices.remember(objectSchemaInfo.getClassName(), this);
        }
        return property.getColumnKey();
    }

    /** Copies the column keys of {@code src} into {@code dst}. */
    protected abstract void copy(ColumnInfo src, ColumnInfo dst);

    /** The key of the column of that Java field, or -1. */
    public long getColumnKey(String javaName) {
        Long key = columnKeys.get(javaName);
        return key == null ? -1 : key;
    }

    public boolean isMutable() {
        return mutable;
    }
}
