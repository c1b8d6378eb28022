// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.List;

/** The Realm and row behind one generated proxy object. */
public final class ProxyState<E extends RealmModel> {

    private final E model;
    /** True until the proxy's constructor has run; setters then write defaults only. */
    public boolean underConstruction = true;
    public Row row;
    public BaseRealm realm;
    public boolean acceptDefaultValue;
    public List<String> excludeFields;

    public ProxyState(E model) {
        this.model = model;
    }

    public void setConstructionFinished() {
        underConstruction = false;
        excludeFields = null;
    }

    /** Throws IllegalArgumentException unless {@code value} is a managed object of the same database. */
    public void checkValidObject(RealmModel value) {
        if (!(value instanceof RealmObjectProxy) || ((RealmObjectProxy) value).realmGet$proxyState() == null
                || ((RealmObjectProxy) value).realmGet$proxyState().realm == null) {
            throw new IllegalArgumentException("'value' is not a managed object: " + value);
        }
        BaseRealm other = ((RealmObjectProxy) value).realmGet$proxyState().realm;
        if (realm != null && !other.getPath().equals(realm.getPath())) {
            throw new IllegalArgumentException("'value' belongs to another database: " + other.getPath());
        }
    }

    @Override
    public String toString() {
        return "ProxyState of " + (model == null ? "?" : model.getClass().getName());
    }
}
