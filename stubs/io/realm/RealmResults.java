// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The objects a query found. The list is live: after any change to the store it runs its query
 * again on next use. An iterator walks a snapshot, so deleting while iterating is safe.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final RealmQuery<E> query;
    private List<E> rows;
    private long version;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
        rows();
    }

    private List<E> rows() {
        realm.checkIfValid();
        long current = Realm.STORE.version();
        if (rows == null || current != version) {
            rows = query.evaluate();
            version = current;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    /** The first object; throws IndexOutOfBoundsException when there is none. */
    public E first() {
        List<E> list = rows();
        if (list.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return list.get(0);
    }

    public E first(E defaultValue) {
        List<E> list = rows();
        return list.isEmpty() ? defaultValue : list.get(0);
    }

    /** The last object; throws IndexOutOfBoundsException when there is none. */
    public E last() {
        List<E> list = rows();
        if (list.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return list.get(list.size() - 1);
    }

    public E last(E defaultValue) {
        List<E> list = rows();
        return list.isEmpty() ? defaultValue : list.get(list.size() - 1);
    }

    /** Deletes all found objects; needs a write transaction. Returns whether there were any. */
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        realm.checkInTransaction();
        List<E> list = new ArrayList<>(rows());
        for (E object : list) {
            if (Realm.STORE.isStored(object)) {
                Realm.STORE.delete(object);
            }
        }
        return !list.isEmpty();
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isManaged() {
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    /**
     * Queries run at once here, so this and isLoaded have nothing to wait for; in Realm, load
     * blocks until an async query is done.
     */
    public boolean load() {
        return true;
    }
}
