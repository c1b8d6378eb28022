package app.model;

import app.shopify.model.RealmString2;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The config's clear-cache rule: the app versions whose cached data is wiped when the config
 * arrives.
 */
public class ClearCache extends RealmObject {

    /** The version names. */
    public RealmList<RealmString2> key;
}
