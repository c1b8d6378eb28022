package app.shopify.model;

import io.realm.RealmObject;

/**
 * Stored model. The first commit names it only in StartupManager's list of tables that are
 * emptied when a new config arrives; its fields are not visible there.
 */
public class ProductReview extends RealmObject {
}
