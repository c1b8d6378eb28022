package storefront;

/**
 * Callback that fills a DiscountApplicationConnectionQuery.
 */
public interface DiscountApplicationConnectionSelectionBlock {
    /**
     * Called once per selection, with a query that writes into the caller's builder.
     */
    void apply(DiscountApplicationConnectionQuery query);
}
