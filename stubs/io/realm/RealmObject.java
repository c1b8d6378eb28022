// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm;

import io.realm.internal.RealmObjectProxy;

/**
 * Base class of model classes. An object is managed when the store made it (or it is a generated
 * proxy bound to a row); any other object is unmanaged, a plain Java object.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * A generated proxy takes its Realm and row here, before its own constructor body runs (the
     * Realm build plugin, absent here, would add this call to the model's constructor).
     */
    protected RealmObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /** Removes this object from the store; needs a write transaction on this thread. */
    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    /** False once a managed object has been deleted; an unmanaged object is always valid. */
    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final boolean isFrozen() {
        return isFrozen(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (object instanceof RealmObjectProxy) {
            // Proxy rows are never deleted in this stub, unlike Realm, which deletes the row.
            throw new UnsupportedOperationException("The in-memory stand-in does not delete proxy rows.");
        }
        if (!Realm.STORE.isManaged(object)) {
            throw new IllegalArgumentException("This object was never stored, so it cannot be deleted: " + object);
        }
        if (!BaseRealm.WRITE_LOCK.isHeldByCurrentThread()) {
            throw new IllegalStateException("Deleting an object needs a write transaction (beginTransaction).");
        }
        Realm.STORE.delete(object);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            return state == null || state.row == null || (!state.realm.isClosed() && state.row.isValid());
        }
        return !Realm.STORE.isManaged(object) || Realm.STORE.isStored(object);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            return state != null && state.realm != null;
        }
        return Realm.STORE.isManaged(object);
    }

    /** The stand-in has no frozen objects. */
    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }
}
