package storefront;

/**
 * Callback that fills a ProductVariantEdgeQuery.
 */
public interface ProductVariantEdgeSelectionBlock {
    /**
     * Called once; its selections are written inside the node braces.
     */
    void apply(ProductVariantEdgeQuery query);
}
