// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

/**
 * One property (column) of a class schema. The "native" methods of the real class are plain Java
 * here: a created property is kept in a list and its handle is its position in that list plus one.
 */
public class Property {

    private static final int NULLABLE = 64;
    private static final List<Property> CREATED = new ArrayList<>();

    private final String name;
    private final RealmFieldType type;
    private final boolean primaryKey;
    private final boolean indexed;
    private final boolean required;
    private final String linkedObjectName;
    long columnKey = -1;

    Property(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required,
            String linkedObjectName) {
        this.name = name;
        this.type = type;
        this.primaryKey = primaryKey;
        this.indexed = indexed;
        this.required = required;
        this.linkedObjectName = linkedObjectName;
    }

    /** Creates a property and returns its handle; {@code type} comes from convertFromRealmFieldType. */
    public static long nativeCreatePersistedProperty(String name, int type, boolean isPrimary, boolean isIndexed) {
        RealmFieldType fieldType = RealmFieldType.values()[type & (NULLABLE - 1)];
        boolean required = (type & NULLABLE) == 0;
        return register(new Property(name, fieldType, isPrimary, isIndexed, required, null));
    }

    /** Encodes a field type and its required flag as one int. */
    public static int convertFromRealmFieldType(RealmFieldType fieldType, boolean isRequired) {
        // Uses the ordinal where Realm uses each type's native value, so these ints differ from
        // Realm's.
        return fieldType.ordinal() | (isRequired ? 0 : NULLABLE);
    }

    static long register(Property property) {
        synchronized (CREATED) {
            CREATED.add(property);
            return CREATED.size();
        }
    }

    static Property fromHandle(long handle) {
        synchronized (CREATED) {
            if (handle < 1 || handle > CREATED.size()) {
                throw new IllegalArgumentException("Unknown property handle " + handle);
            }
            return CREATED.get((int) handle - 1);
        }
    }

    public String getName() {
        return name;
    }

    public RealmFieldType getType() {
        return type;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    public boolean isRequired() {
        return required;
    }

    public String getLinkedObjectName() {
        return linkedObjectName;
    }

    public long getColumnKey() {
        return columnKey;
    }

    Property copy() {
        return new Property(name, type, primaryKey, indexed, required, linkedObjectName);
    }
}
