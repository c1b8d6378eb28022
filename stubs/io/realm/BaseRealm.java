// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.exceptions.RealmException;

import java.io.Closeable;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * What every Realm instance has: its thread, its write transaction, its tables. An instance may
 * only be used on the thread that opened it. Write transactions are exclusive across the process:
 * one thread at a time holds the write lock between beginTransaction and commitTransaction.
 */
public abstract class BaseRealm implements Closeable {

    /** Held by the thread that is in a write transaction. */
    static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    /**
     * How long beginTransaction waits for another thread's transaction (the real library waits
     * without limit; a limit turns a transaction left open by mistake into an error, not a hang).
     */
    private static final long WRITE_WAIT_SECONDS = 60;

    /** The Realm, row and column info that a proxy constructor takes (realm$injectObjectContext). */
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    public final long threadId;
    public final RealmConfiguration configuration;
    public final OsSharedRealm sharedRealm;
    private boolean inTransaction;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.threadId = Thread.currentThread().getId();
        this.configuration = configuration;
        this.sharedRealm = OsSharedRealm.getInstance(configuration);
    }

    /** Throws IllegalStateException if this instance is closed or used from another thread. */
    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has been closed, so it cannot be used.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("This Realm instance was opened on another thread; open one on this thread.");
        }
    }

    /** Starts a write transaction; throws IllegalStateException if this instance is already in one. */
    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath() + ".");
        }
        try {
            // One lock for every database; real Realm locks each file separately.
            if (!WRITE_LOCK.tryLock(WRITE_WAIT_SECONDS, TimeUnit.SECONDS)) {
                throw new IllegalStateException("Another thread has kept a write transaction open for "
                        + WRITE_WAIT_SECONDS + " s.");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for the write transaction.", e);
        }
        inTransaction = true;
    }

    /** Ends the write transaction; the changes are already in the store. */
    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("There is no write transaction to commit.");
        }
        endTransaction();
        Realm.STORE.touch();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Throws IllegalStateException unless this instance is in a write transaction. */
    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing stored data needs a write transaction (beginTransaction).");
        }
    }

    void endTransaction() {
        if (inTransaction) {
            inTransaction = false;
            WRITE_LOCK.unlock();
        }
    }

    void markClosed() {
        endTransaction();
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public abstract RealmSchema getSchema();

    @Override
    public abstract void close();

    /**
     * Makes the proxy object of the row with that object key. The proxy class is the class that
     * encloses the model's column info (generated proxies nest their ColumnInfo subclass).
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E get(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        RealmSchema schema = getSchema();
        Row row = schema.getTable(clazz).getUncheckedRow(rowKey);
        ColumnInfo columnInfo = schema.getColumnInfo(clazz);
        Class<?> proxyClass = columnInfo.getClass().getEnclosingClass();
        if (proxyClass == null || !RealmObjectProxy.class.isAssignableFrom(proxyClass)) {
            throw new RealmException("No proxy class found for " + clazz.getName() + ".");
        }
        RealmObjectContext context = objectContext.get();
        context.set(this, row, columnInfo, acceptDefaultValue, excludeFields);
        try {
            return (E) proxyClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not make a " + proxyClass.getName() + ".", e);
        } finally {
            context.clear();
        }
    }

    /** Per-thread hand-over of what a proxy being constructed needs. */
    public static final class RealmObjectContext {
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue,
                List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}
