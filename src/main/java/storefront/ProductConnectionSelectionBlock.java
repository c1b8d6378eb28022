package storefront;

/**
 * Callback that fills a ProductConnectionQuery.
 */
public interface ProductConnectionSelectionBlock {
    /**
     * Its selections are written straight into the caller's query text.
     */
    void apply(ProductConnectionQuery query);
}
