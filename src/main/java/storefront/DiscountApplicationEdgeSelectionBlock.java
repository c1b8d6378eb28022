package storefront;

/**
 * Callback that fills a DiscountApplicationEdgeQuery.
 */
public interface DiscountApplicationEdgeSelectionBlock {
    /**
     * Called once per selection, with a query that writes into the caller's builder.
     */
    void apply(DiscountApplicationEdgeQuery query);
}
