// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.internal.ColumnIndices;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The database: one, in memory, for the whole process. Objects are kept per model class, in the
 * order they were added, and found by the field marked {@link PrimaryKey}. Copying an object in
 * stores a copy of it (with its linked objects and lists, recursively); the copy is the managed
 * object that queries return, so changing its fields inside a write transaction changes the store.
 * Each thread has its own Realm instance (counted: each getDefaultInstance needs a close).
 */
public class Realm extends BaseRealm {

    /** Work to run inside a write transaction (see executeTransaction). */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final RealmConfiguration DEFAULT_CONFIGURATION = new RealmConfiguration("default.realm");
    private static final ThreadLocal<Realm> THREAD_INSTANCE = new ThreadLocal<>();
    /**
     * One store for every thread and instance. Its objects are plain Java objects: unlike Realm,
     * reading one on another thread does not throw, and setting a field outside a write
     * transaction is not refused.
     */
    static final Store STORE = new Store();

    public final RealmSchema schema;
    private int referenceCount;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
        this.schema = new RealmSchema(this, new ColumnIndices());
    }

    /** The instance of this thread, opened on first use. */
    public static Realm getDefaultInstance() {
        // No Realm.init or default configuration is needed in this stub; Realm throws
        // IllegalStateException when getDefaultInstance is called before Realm.init.
        Realm realm = THREAD_INSTANCE.get();
        if (realm == null) {
            realm = new Realm(DEFAULT_CONFIGURATION);
            THREAD_INSTANCE.set(realm);
        }
        realm.referenceCount++;
        return realm;
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** Stores a copy of the object; a primary key that is already stored is refused. */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        // The import flags are ignored in this stub; Realm uses them, for instance to skip writing
        // values that are unchanged.
        checkWrite(object);
        return STORE.copy(this, object, false);
    }

    /** Stores a copy of the object, or updates the stored object that has the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkWrite(object);
        if (Store.primaryKeyField(Store.modelClass(object.getClass())) == null) {
            throw new IllegalArgumentException("Class " + object.getClass().getName()
                    + " has no @PrimaryKey field, so its objects cannot be updated.");
        }
        return STORE.copy(this, object, true);
    }

    /** Like copyToRealmOrUpdate without the result; objects with no primary key are added. */
    public void insertOrUpdate(RealmModel object) {
        checkWrite(object);
        STORE.copy(this, object, true);
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        checkInTransaction();
        if (!RealmModel.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException(clazz.getName() + " is not a model class.");
        }
        STORE.deleteAll(clazz);
        schema.getTable(clazz).clear();
    }

    /**
     * Runs the work in a write transaction and commits it. If the work throws, the transaction is
     * ended and the exception passed on; changes made before the throw stay (there is no rollback
     * in the stand-in).
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /** Ends the write transaction without a commit; changes made before stay (there is no rollback in the stand-in). */
    public void cancelTransaction() {
        endTransaction();
        STORE.touch();
    }

    /** Gives back one getDefaultInstance; the last close closes the instance (and ends its transaction). */
    @Override
    public void close() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("A Realm instance can only be closed on the thread that opened it.");
        }
        if (isClosed()) {
            return;
        }
        if (--referenceCount <= 0) {
            markClosed();
            THREAD_INSTANCE.remove();
        }
    }

    private void checkWrite(Object object) {
        checkIfValid();
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("A null object cannot be stored.");
        }
    }

    /** The stored objects of all model classes. All methods hold the store's lock. */
    static final class Store {

        private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
        private static final Map<Class<?>, Optional<Field>> PRIMARY_KEYS = new ConcurrentHashMap<>();

        /** The objects of one class, in insertion order, and by primary key when the class has one. */
        private static final class Entries {
            final Field primaryKey;
            final List<Object> objects = new ArrayList<>();
            final Map<Object, Object> byKey = new HashMap<>();

            Entries(Field primaryKey) {
                this.primaryKey = primaryKey;
            }
        }

        private final Map<Class<?>, Entries> byClass = new HashMap<>();
        /** Every object the store made: true while stored, false once deleted. */
        private final Map<Object, Boolean> made = new IdentityHashMap<>();
        private long version;

        synchronized long version() {
            return version;
        }

        synchronized void touch() {
            version++;
        }

        synchronized boolean isManaged(Object object) {
            return made.containsKey(object);
        }

        synchronized boolean isStored(Object object) {
            return Boolean.TRUE.equals(made.get(object));
        }

        synchronized List<Object> objectsOf(Class<?> clazz) {
            Entries entries = byClass.get(modelClass(clazz));
            return entries == null ? new ArrayList<>() : new ArrayList<>(entries.objects);
        }

        @SuppressWarnings("unchecked")
        synchronized <E> E copy(BaseRealm realm, E object, boolean update) {
            E result = (E) copy(realm, object, update, new IdentityHashMap<>());
            version++;
            return result;
        }

        private Object copy(BaseRealm realm, Object object, boolean update, Map<Object, Object> done) {
            if (made.containsKey(object)) {
                if (!made.get(object)) {
                    throw new IllegalArgumentException("This object has been deleted from the database: " + object);
                }
                return object;
            }
            if (object instanceof RealmObjectProxy) {
                return object;
            }
            Object copied = done.get(object);
            if (copied != null) {
                return copied;
            }
            Class<?> clazz = modelClass(object.getClass());
            Entries entries = entries(clazz);
            Object key = null;
            Object target = null;
            if (entries.primaryKey != null) {
                key = read(entries.primaryKey, object);
                target = entries.byKey.get(key);
                if (target != null && !update) {
                    throw new RealmPrimaryKeyConstraintException("An object of " + clazz.getSimpleName()
                            + " with primary key " + key + " is already stored.");
                }
            }
            boolean isNew = target == null;
            if (isNew) {
                target = newInstance(clazz);
            }
            done.put(object, target);
            for (Field field : persistedFields(clazz)) {
                Object value = copyValue(realm, read(field, object), update, done);
                Object old = isNew ? null : read(field, target);
                if (old instanceof RealmList && ((RealmList<?>) old).isManaged() && value instanceof RealmList) {
                    // An updated object keeps its list objects, refilled, as a live list would.
                    @SuppressWarnings("unchecked")
                    RealmList<Object> oldList = (RealmList<Object>) old;
                    oldList.elements.clear();
                    oldList.elements.addAll(((RealmList<?>) value).elements);
                } else {
                    write(field, target, value);
                }
            }
            if (isNew) {
                entries.objects.add(target);
                if (entries.primaryKey != null) {
                    entries.byKey.put(key, target);
                }
                made.put(target, Boolean.TRUE);
            }
            return target;
        }

        private Object copyValue(BaseRealm realm, Object value, boolean update, Map<Object, Object> done) {
            if (value instanceof RealmModel) {
                return copy(realm, value, update, done);
            }
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>(realm);
                for (Object item : (RealmList<?>) value) {
                    list.elements.add(copyValue(realm, item, update, done));
                }
                return list;
            }
            if (value instanceof Date) {
                return new Date(((Date) value).getTime());
            }
            if (value instanceof byte[]) {
                return ((byte[]) value).clone();
            }
            return value;
        }

        synchronized void deleteAll(Class<?> clazz) {
            Entries entries = byClass.remove(modelClass(clazz));
            if (entries != null && !entries.objects.isEmpty()) {
                Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
                gone.addAll(entries.objects);
                forget(gone);
            }
            version++;
        }

        synchronized void delete(Object object) {
            if (!isStored(object)) {
                throw new IllegalStateException("This object is not in the database (deleted already?): " + object);
            }
            Entries entries = byClass.get(modelClass(object.getClass()));
            entries.objects.removeIf(o -> o == object);
            if (entries.primaryKey != null) {
                entries.byKey.remove(read(entries.primaryKey, object));
            }
            Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
            gone.add(object);
            forget(gone);
            version++;
        }

        /** Marks the objects deleted and removes every link and list entry that points to them. */
        private void forget(Set<Object> gone) {
            for (Object object : gone) {
                made.put(object, Boolean.FALSE);
            }
            for (Entries entries : byClass.values()) {
                for (Object object : entries.objects) {
                    for (Field field : persistedFields(object.getClass())) {
                        Object value = read(field, object);
                        if (value instanceof RealmModel && gone.contains(value)) {
                            write(field, object, null);
                        } else if (value instanceof RealmList) {
                            ((RealmList<?>) value).elements.removeIf(gone::contains);
                        }
                    }
                }
            }
        }

        private Entries entries(Class<?> clazz) {
            return byClass.computeIfAbsent(clazz, c -> new Entries(primaryKeyField(c)));
        }

        // Reflection helpers.

        /** The model class of an object's class (a generated proxy stands for its superclass). */
        static Class<?> modelClass(Class<?> clazz) {
            return RealmObjectProxy.class.isAssignableFrom(clazz) ? clazz.getSuperclass() : clazz;
        }

        /** The field marked @PrimaryKey, or null. */
        static Field primaryKeyField(Class<?> clazz) {
            return PRIMARY_KEYS.computeIfAbsent(clazz, c -> {
                for (Field candidate : persistedFields(c)) {
                    if (candidate.isAnnotationPresent(PrimaryKey.class)) {
                        return Optional.of(candidate);
                    }
                }
                return Optional.empty();
            }).orElse(null);
        }

        /** The stored fields of a model class: its own and inherited instance fields, not transient. */
        static List<Field> persistedFields(Class<?> clazz) {
            return FIELDS.computeIfAbsent(clazz, c -> {
                List<Field> fields = new ArrayList<>();
                for (Class<?> k = c; k != null && k != Object.class && k != RealmObject.class; k = k.getSuperclass()) {
                    for (Field field : k.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                            continue;
                        }
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
                return Collections.unmodifiableList(fields);
            });
        }

        /** The stored field of that name; throws IllegalArgumentException when there is none. */
        static Field field(Class<?> clazz, String name) {
            for (Field field : persistedFields(clazz)) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            throw new IllegalArgumentException("Field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
        }

        static Object read(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new RealmException("Cannot read " + field, e);
            }
        }

        static void write(Field field, Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new RealmException("Cannot write " + field, e);
            }
        }

        private static Object newInstance(Class<?> clazz) {
            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Class " + clazz.getName() + " needs a constructor without arguments.", e);
            }
        }
    }
}
