package storefront;

/**
 * Callback that fills a ProductVariantPricePairConnectionQuery.
 */
public interface ProductVariantPricePairConnectionSelectionBlock {
    /**
     * Called once; its selections are written inside the edges braces.
     */
    void apply(ProductVariantPricePairConnectionQuery query);
}
