// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/** Implemented by the generated proxy classes, whose fields live in a table row. */
public interface RealmObjectProxy extends RealmModel {

    /** Takes the Realm, row and column info from BaseRealm.objectContext of this thread. */
    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();

    /** An unmanaged copy made at some depth of an object graph (used by createDetachedCopy). */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
