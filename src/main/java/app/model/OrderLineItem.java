package app.model;

import io.realm.RealmObject;

/**
 * A line of an open order. Lines of type "PRODUCT" name a shop product.
 */
public class OrderLineItem extends RealmObject {

    private String type;
    /**
     * Meaningful only for lines whose type is "PRODUCT".
     */
    private String productId;

    public String getType() {
        return type;
    }

    public String getProductId() {
        return productId;
    }
}
