package storefront;

/**
 * Callback that fills a ProductVariantPricePairEdgeQuery.
 */
public interface ProductVariantPricePairEdgeSelectionBlock {
    /**
     * Called once; its selections are written inside the node braces.
     */
    void apply(ProductVariantPricePairEdgeQuery query);
}
