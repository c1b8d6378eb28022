package storefront;

/**
 * Callback that fills a ProductVariantPricePairQuery.
 */
public interface ProductVariantPricePairSelectionBlock {
    /**
     * Called once; its selections are written inside the node braces.
     */
    void apply(ProductVariantPricePairQuery query);
}
