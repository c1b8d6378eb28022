package io.swagger.client.model;

/**
 * The body of the product customiser enable call: the Shopify product to offer customisation for.
 */
public class ProductToEnableByIdDto {
    /**
     * Shopify product id as a string; it stays null until setProductId is called.
     */
    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
