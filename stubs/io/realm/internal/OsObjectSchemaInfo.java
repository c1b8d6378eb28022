// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The schema of one stored class: its properties, each with a column key (its position). Every
 * schema made is also remembered by class name, so tables can find the schema of their class.
 */
public class OsObjectSchemaInfo {

    private static final Map<Long, OsObjectSchemaInfo> BY_HANDLE = new HashMap<>();
    private static final Map<String, OsObjectSchemaInfo> BY_CLASS_NAME = new HashMap<>();
    private static long lastHandle;

    /** Handle of this schema, as taken by nativeAddProperties. */
    public final long nativePtr;
    private final String className;
    private final boolean embedded;
    private final List<Property> properties = new ArrayList<>();

    public OsObjectSchemaInfo(String className, boolean embedded) {
        this.className = className;
        this.embedded = embedded;
        synchronized (BY_HANDLE) {
            nativePtr = ++lastHandle;
            BY_HANDLE.put(nativePtr, this);
            // A later schema of the same class name replaces this one in forClassName, whatever
            // the database; Realm has no such process-wide lookup.
            BY_CLASS_NAME.put(className, this);
        }
    }

    /** Adds the properties behind the given handles (from Property.nativeCreatePersistedProperty). */
    public static void nativeAddProperties(long nativePtr, long[] persistedProperties, long[] computedProperties) {
        OsObjectSchemaInfo info;
        synchronized (BY_HANDLE) {
            info = BY_HANDLE.get(nativePtr);
        }
        if (info == null) {
            throw new IllegalArgumentException("Unknown schema handle " + nativePtr);
        }
        // computedProperties is ignored, so linking-objects properties never join this schema,
        // unlike Realm, which adds them too.
        for (long handle : persistedProperties) {
            info.add(Property.fromHandle(handle).copy());
        }
    }

    static OsObjectSchemaInfo forClassName(String className) {
        synchronized (BY_HANDLE) {
            return BY_CLASS_NAME.get(className);
        }
    }

    private synchronized void add(Property property) {
        property.columnKey = properties.size();
        properties.add(property);
    }

    public String getClassName() {
        return className;
    }

    public boolean isEmbedded() {
        return embedded;
    }

    /** The property of that name, or null. */
    public synchronized Property getProperty(String propertyName) {
        for (Property property : properties) {
            if (property.getName().equals(propertyName)) {
                return property;
            }
        }
        return null;
    }

    /** The primary key property, or null when the class has none. */
    public synchronized Property getPrimaryKeyProperty() {
        for (Property property : properties) {
            if (property.isPrimaryKey()) {
                return property;
            }
        }
        return null;
    }

    synchronized Property propertyForColumn(long columnKey) {
        return columnKey >= 0 && columnKey < properties.size() ? properties.get((int) columnKey) : null;
    }

    /** Collects the properties of one class, then makes its schema. */
    public static class Builder {

        private final String className;
        private final boolean embedded;
        private final List<Property> pending;

        public Builder(String className, boolean embedded, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
            this.embedded = embedded;
            this.pending = new ArrayList<>(persistedPropertyCapacity);
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed,
                boolean isRequired) {
            pending.add(new Property(name, type, isPrimaryKey, isIndexed, isRequired, null));
            return this;
        }

        /** Adds an OBJECT or LIST property that links to objects of {@code linkedClassName}. */
        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            pending.add(new Property(name, type, false, false, false, linkedClassName));
            return this;
        }

        public OsObjectSchemaInfo build() {
            OsObjectSchemaInfo info = new OsObjectSchemaInfo(className, embedded);
            for (Property property : pending) {
                info.add(property);
            }
            return info;
        }
    }
}
