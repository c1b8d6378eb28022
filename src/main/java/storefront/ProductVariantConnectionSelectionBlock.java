package storefront;

/**
 * Callback that fills a ProductVariantConnectionQuery.
 */
public interface ProductVariantConnectionSelectionBlock {
    /**
     * Called once; its selections are written inside the edges braces.
     */
    void apply(ProductVariantConnectionQuery query);
}
