package com.belrito.base.model.tracking;

import app.model.ChatProduct;

/** The "properties" of the "Product Viewed" tracking event: the product's id, title, price and currency. */
public class ProductViewedProperties {
    public final String productId;
    public final String title;
    public final Double price;
    public final String currency;

    /**
     * The values are copied once, at construction; later changes to the product do not show here.
     */
    public ProductViewedProperties(ChatProduct product) {
        productId = product.getId();
        title = product.getTitle();
        price = product.getPrice();
        currency = product.getCurrencyCode();
    }
}
