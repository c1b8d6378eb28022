package app.shopify.model;

import io.realm.RealmObject;

/**
 * One string in a stored list (Realm lists hold objects, not plain strings): an app version in the
 * config's clear-cache and force-update lists.
 */
public class RealmString2 extends RealmObject {

    /**
     * Not a primary key, so a list may hold the same version twice.
     */
    public String key;
}
