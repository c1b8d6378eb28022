// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list field of a model. Made with {@code new RealmList<>()} it is unmanaged: a plain list. The
 * lists of stored objects are managed: changing them needs a write transaction, and an unmanaged
 * model object added to one is stored first. A list made on an OsList (by a generated proxy) reads
 * and writes the row keys of that OsList.
 */
public class RealmList<E> extends AbstractList<E> {

    /** Elements of an unmanaged list or of a list of a stored object. */
    final List<E> elements;
    private final BaseRealm realm;
    private final Class<E> clazz;
    private final OsList osList;

    public RealmList() {
        this.elements = new ArrayList<>();
        this.realm = null;
        this.clazz = null;
        this.osList = null;
    }

    @SafeVarargs
    public RealmList(E... objects) {
        this();
        Collections.addAll(elements, objects);
    }

    /** A list backed by the LIST column of a proxy's row. */
    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.elements = null;
        this.realm = realm;
        this.clazz = clazz;
        this.osList = osList;
    }

    /** The list of a stored object. */
    RealmList(BaseRealm realm) {
        this.elements = new ArrayList<>();
        this.realm = realm;
        this.clazz = null;
        this.osList = null;
    }

    public boolean isManaged() {
        return realm != null;
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    @Override
    public E get(int index) {
        if (osList != null) {
            return proxyAt(index);
        }
        synchronized (lock()) {
            return elements.get(index);
        }
    }

    @Override
    public int size() {
        if (osList != null) {
            return (int) osList.size();
        }
        synchronized (lock()) {
            return elements.size();
        }
    }

    @Override
    public void add(int index, E element) {
        if (osList != null) {
            // An unmanaged object throws here, unlike Realm, which stores a copy of it first when
            // it is added to a managed list.
            long key = rowKeyOf(element);
            if (index == size()) {
                osList.addRow(key);
            } else {
                osList.insertRow(index, key);
            }
        } else if (realm == null) {
            elements.add(index, element);
        } else {
            synchronized (Realm.STORE) {
                checkWrite();
                elements.add(index, stored(element));
            }
        }
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        if (osList != null) {
            E old = proxyAt(index);
            osList.setRow(index, rowKeyOf(element));
            return old;
        }
        if (realm == null) {
            return elements.set(index, element);
        }
        synchronized (Realm.STORE) {
            checkWrite();
            return elements.set(index, stored(element));
        }
    }

    @Override
    public E remove(int index) {
        E old;
        if (osList != null) {
            old = proxyAt(index);
            osList.remove(index);
        } else if (realm == null) {
            old = elements.remove(index);
        } else {
            synchronized (Realm.STORE) {
                checkWrite();
                old = elements.remove(index);
            }
        }
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (osList != null) {
            osList.removeAll();
        } else if (realm == null) {
            elements.clear();
        } else {
            synchronized (Realm.STORE) {
                checkWrite();
                elements.clear();
            }
        }
        modCount++;
    }

    private Object lock() {
        return realm == null ? elements : Realm.STORE;
    }

    private void checkWrite() {
        if (!BaseRealm.WRITE_LOCK.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing a stored list needs a write transaction (beginTransaction).");
        }
    }

    /** An unmanaged model object added to a stored list is stored (or updated by primary key). */
    private E stored(E element) {
        return element instanceof RealmModel ? Realm.STORE.copy(realm, element, true) : element;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private E proxyAt(int index) {
        long key = osList.getUncheckedRow(index).getObjectKey();
        return (E) realm.get((Class) clazz, key, false, Collections.<String>emptyList());
    }

    private static long rowKeyOf(Object element) {
        if (!(element instanceof RealmObjectProxy) || ((RealmObjectProxy) element).realmGet$proxyState().row == null) {
            throw new IllegalArgumentException("Only managed objects can be added to this list: " + element);
        }
        return ((RealmObjectProxy) element).realmGet$proxyState().row.getObjectKey();
    }
}
