package app.model;

import app.shopify.model.RealmString2;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The config's force-update rule: the app versions that must update, the store link to update
 * from and the message shown.
 */
public class ForceUpdate2 extends RealmObject {

    /** The version names. */
    public RealmList<RealmString2> key;
    public String link;
    /**
     * The text shown to users whose version is listed in key.
     */
    public String message;
}
