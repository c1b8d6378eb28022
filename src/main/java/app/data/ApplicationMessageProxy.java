/*
 * Binds the ApplicationMessage model to a Realm table row. A static block registers the
 * five-property native schema, and ApplicationMessageColumnInfo looks up each column's key by
 * name. A ProxyState holds the realm, the row and the construction flags, and every accessor here
 * reads it. A proxy is built by filling the thread's object context, constructing the proxy and
 * then clearing the context; realm$injectObjectContext is what copies that context into the new
 * instance. copyOrUpdate turns an unmanaged object into a managed one, inserting a row or
 * overwriting one by the id primary key. createDetachedCopy goes the other way, within a depth
 * limit.
 */
package app.data;

import app.model.ApplicationMessage;
import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ApplicationMessageProxy extends ApplicationMessage
        implements RealmObjectProxy, ApplicationMessageInterface {

    /**
     * Native description of the ApplicationMessage object schema, built once by the static block
     * below.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO;
    /**
     * Column keys used by every getter and setter. It is assigned only in
     * realm$injectObjectContext, from the thread context.
     */
    public ApplicationMessageColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this instance. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    public ProxyState<ApplicationMessage> proxyState;


    /**
     * Maps each of the five ApplicationMessage properties to its column key, found by property
     * name in the native schema.
     */
    public static final class ApplicationMessageColumnInfo extends ColumnInfo {

        public long idIndex;
        public long countIndex;
        public long messageIndex;
        public long typeIndex;
        public long isReadIndex;

        public ApplicationMessageColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for the five columns added below.
            super(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApplicationMessage");
            // Each call looks up the named property in objectSchemaInfo and returns the key that
            // later row and table reads and writes use.
            this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.countIndex = this.addColumnDetails("count", "count", objectSchemaInfo);
            this.messageIndex = this.addColumnDetails("message", "message", objectSchemaInfo);
            this.typeIndex = this.addColumnDetails("type", "type", objectSchemaInfo);
            this.isReadIndex = this.addColumnDetails("isRead", "isRead", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo other, ColumnInfo dest) {
            ApplicationMessageColumnInfo src = (ApplicationMessageColumnInfo)other;
            ApplicationMessageColumnInfo dst = (ApplicationMessageColumnInfo)dest;
            dst.idIndex = src.idIndex;
            dst.countIndex = src.countIndex;
            dst.messageIndex = src.messageIndex;
            dst.typeIndex = src.typeIndex;
            dst.isReadIndex = src.isReadIndex;
        }
    }

    // Builds the native schema of "ApplicationMessage" from its persisted properties.
    static {
        // Five persisted properties and no computed ones; the local type is STRING for the four
        // text columns.
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        // id is created with the primary-key flag set and, like the other strings, is not
        // required, so null is a legal value; copyOrUpdate finds rows by it.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", Property.convertFromRealmFieldType(type, false), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("count", Property.convertFromRealmFieldType(type, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("message", Property.convertFromRealmFieldType(type, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("type", Property.convertFromRealmFieldType(type, false), false, false);
        // isRead is the only required property, which matches the primitive boolean its accessors
        // use.
        persistedProperties[4] = Property.nativeCreatePersistedProperty("isRead", Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, true), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("ApplicationMessage", false);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        SCHEMA_INFO = info;
    }


    /**
     * Nothing in this constructor assigns proxyState, so it must already be set when this line
     * runs. After construction is marked finished, setters write straight to the row and setId
     * throws.
     */
    public ApplicationMessageProxy() {
        this.proxyState.setConstructionFinished();
    }


    @Override
    public void setId(String value) {
        if (this.proxyState.underConstruction) {
            return;
        } else {
            this.proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }


    @Override
    public String getId() {
        // Fails if the realm is closed or is used from another thread, then reads the id column of
        // the backing row.
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.idIndex);
    }

    @Override
    public void setCount(String value) {
        if (this.proxyState.underConstruction) {
            // With acceptDefaultValue false, as copyOrUpdate sets it, writes made during
            // construction are ignored, so they cannot overwrite the row's stored value.
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.countIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.countIndex, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.countIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.countIndex, value);
            }
        }
    }

    @Override
    public String getCount() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.countIndex);
    }

    @Override
    public String getMessage() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.messageIndex);
    }

    @Override
    public void setRead(boolean value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            row.getTable().setBoolean(this.columnInfo.isReadIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.isReadIndex, value);
        }
    }

    @Override
    public void setType(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.typeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.typeIndex, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.typeIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.typeIndex, value);
            }
        }
    }

    @Override
    public String getType() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.typeIndex);
    }

    @Override
    public boolean isRead() {
        // Reads the required boolean column, so there is no null result.
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.isReadIndex);
    }

    @Override
    public void setMessage(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.messageIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.messageIndex, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.messageIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.messageIndex, value);
            }
        }
    }

    @Override
    public String toString() {
        // Checked first because the getters below would throw on a deleted row or a closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApplicationMessage = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{count:");
        stringBuilder.append(getCount() != null ? getCount() : "null").append("}")
        .append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(getMessage() != null ? getMessage() : "null").append("}")
        .append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null").append("}")
        .append(",");
        stringBuilder.append("{isRead:");
        stringBuilder.append(isRead()).append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ApplicationMessageColumnInfo)context.columnInfo;
        this.proxyState = new ProxyState<ApplicationMessage>(this);
        this.proxyState.realm = context.realm;
        this.proxyState.row = context.row;
        this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
        this.proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Returns a managed ApplicationMessage for object: either the object itself, a proxy already
     * cached for it, a proxy over the existing row with its id (when update is true), or a proxy
     * over a newly inserted row.
     */
    public static ApplicationMessage copyOrUpdate(Realm realm, ApplicationMessageColumnInfo columnInfo, ApplicationMessage object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed proxy of the same realm file on the same thread comes back unchanged, and one
        // from another thread is rejected. One from a different file falls through and is copied.
        if (object instanceof RealmObjectProxy && RealmObject.isManaged(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy already made for it during this copy, so
        // one source yields one managed object.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApplicationMessage)cachedRealmObject;
        } else {
            ApplicationMessage realmObject = null;
            // With update, the row is found by id. For example, id 42 found at row 7 wraps row 7
            // in a proxy and overwrites it. If id 42 is absent, update becomes false and the
            // insert path below runs.
            if (update) {
                Table table = realm.schema.getTable(ApplicationMessage.class);
                long pkColumnIndex = columnInfo.idIndex;
                String value = object.getId();
                long rowIndex;
                if (value == null) {
                     // A null id is a legal key, so it is matched with findFirstNull instead of a
                     // string search.
                     rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                     rowIndex = table.findFirstString(pkColumnIndex, value);
                }

                if (rowIndex == Table.NO_MATCH) {
                    update = false;
                } else {
                    try {
                        context.realm = realm;
                        context.row = table.getUncheckedRow(rowIndex);
                        context.columnInfo = columnInfo;
                        // Keeps setter calls made during construction from overwriting the
                        // existing row before the builder writes it.
                        context.acceptDefaultValue = false;
                        context.excludeFields = Collections.emptyList();
                        realmObject = new ApplicationMessageProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Clearing in finally keeps a failed construction from leaving this
                        // thread's context filled for the next proxy.
                        context.clear();
                    }
                }
            }

            // All five source fields, id included, are written over the matched row.
            if (update) {
                Table table = realm.schema.getTable(ApplicationMessage.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.idIndex, object.getId());
                builder.addString(columnInfo.countIndex, object.getCount());
                builder.addString(columnInfo.messageIndex, object.getMessage());
                builder.addString(columnInfo.typeIndex, object.getType());
                builder.addBoolean(columnInfo.isReadIndex, object.isRead());
                builder.updateExistingObject();
            } else {
                RealmObjectProxy cachedCopy = cache.get(object);
                if (cachedCopy != null) {
                    realmObject = (ApplicationMessage)cachedCopy;
                } else {
                    Table table = realm.schema.getTable(ApplicationMessage.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.idIndex, object.getId());
                    builder.addString(columnInfo.countIndex, object.getCount());
                    builder.addString(columnInfo.messageIndex, object.getMessage());
                    builder.addString(columnInfo.typeIndex, object.getType());
                    builder.addBoolean(columnInfo.isReadIndex, object.isRead());
                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
                    // The new proxy's column info comes from the realm's schema after
                    // checkColumnKeys, not from the columnInfo argument.
                    RealmSchema source = realm.schema;
                    source.checkColumnKeys();
                    ColumnInfo columnInfoCopy = source.columnIndices.getColumnInfo(ApplicationMessage.class);
                    threadContext.realm = realm;
                    threadContext.row = row;
                    threadContext.columnInfo = columnInfoCopy;
                    threadContext.acceptDefaultValue = false;
                    threadContext.excludeFields = Collections.emptyList();
                    realmObject = new ApplicationMessageProxy();
                    // Cleared right after construction, so the next proxy built on this thread
                    // starts from an empty context.
                    threadContext.clear();
                    // Recorded so that later lookups of the same source in this copy return this
                    // proxy.
                    cache.put(object, (RealmObjectProxy)realmObject);
                }
            }
            return realmObject;
        }
    }

    /**
     * Makes an unmanaged ApplicationMessage holding the field values of realmObject. The cache
     * remembers, for each source, the copy made and the shallowest depth it was reached at.
     */
    public static ApplicationMessage createDetachedCopy(ApplicationMessage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for null input, null is returned. For example, with maxDepth 0 a call
        // at depth 0 copies and a call at depth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            RealmObjectProxy.CacheData cachedRealmObject = cache.get(realmObject);
            ApplicationMessage unmanagedObject;
            if (cachedRealmObject == null) {
                unmanagedObject = new ApplicationMessage();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // A copy already made at this depth or a shallower one is reused as it is. One
                // made deeper is refilled and its minDepth lowered: minDepth 2 revisited at depth
                // 1 becomes minDepth 1.
                if (currentDepth >= cachedRealmObject.minDepth) {
                    return (ApplicationMessage)cachedRealmObject.object;
                }

                unmanagedObject = (ApplicationMessage)cachedRealmObject.object;
                cachedRealmObject.minDepth = currentDepth;
            }
            // Values are read through the source's getters, so a managed source is read from its
            // row.
            unmanagedObject.setId(realmObject.getId());
            unmanagedObject.setCount(realmObject.getCount());
            unmanagedObject.setMessage(realmObject.getMessage());
            unmanagedObject.setType(realmObject.getType());
            unmanagedObject.setRead(realmObject.isRead());
            return unmanagedObject;
        }
    }

}
