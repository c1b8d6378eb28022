package app.model;

/**
 * A product in the in-memory basket list the application keeps while the main screen is open.
 */
public class CartProduct {

    /**
     * Only the product id is kept; nothing in this class sets it.
     */
    private String productId;

    public String getProductId() {
        return productId;
    }
}
