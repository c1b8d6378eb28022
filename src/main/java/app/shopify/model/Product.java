package app.shopify.model;

import io.realm.RealmObject;

/**
 * Stored model. The first commit names it only in StartupManager's list of tables that are
 * emptied when a new config arrives, and as the element type of fetchPageData's list; its fields
 * are not visible there.
 */
public class Product extends RealmObject {
}
