package com.belrito.base.model;

/** What the product screen learns from all of a product's variants: any low in stock, any with a SKU. */
public class VariantStockInfo {
    /**
     * Both start false and stay false when no variant qualifies.
     */
    public boolean hasLowStock;
    public boolean hasSku;
}
