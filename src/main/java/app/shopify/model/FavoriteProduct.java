package app.shopify.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A product the customer marked as a favourite, by the product's id; kept across screens and
 * starts, and emptied with the other tables when a new config arrives.
 */
public class FavoriteProduct extends RealmObject {

    /**
     * Primary key: a product can be stored as a favourite only once.
     */
    @PrimaryKey
    public String id;
}
