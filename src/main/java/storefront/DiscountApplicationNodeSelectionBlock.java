package storefront;

/**
 * Callback that fills a DiscountApplicationNodeQuery.
 */
public interface DiscountApplicationNodeSelectionBlock {
    /**
     * Called once per selection, with a query that writes into the caller's builder.
     */
    void apply(DiscountApplicationNodeQuery query);
}
