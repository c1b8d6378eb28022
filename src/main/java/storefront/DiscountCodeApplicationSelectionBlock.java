package storefront;

/**
 * Callback that fills a DiscountCodeApplicationQuery.
 */
public interface DiscountCodeApplicationSelectionBlock {
    /**
     * Called once per selection, with a query that writes into the caller's builder.
     */
    void apply(DiscountCodeApplicationQuery query);
}
