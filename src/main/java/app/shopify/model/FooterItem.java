package app.shopify.model;

import io.realm.RealmObject;

/**
 * Stored model with no fields of its own here: StartupManager names it only in its list of
 * tables that are emptied when a new config arrives.
 */
public class FooterItem extends RealmObject {
}
