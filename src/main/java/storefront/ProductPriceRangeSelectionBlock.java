package storefront;

/**
 * Callback that fills a ProductPriceRangeQuery.
 */
public interface ProductPriceRangeSelectionBlock {
    /**
     * Called once; its selections are written inside the priceRange braces.
     */
    void apply(ProductPriceRangeQuery query);
}
