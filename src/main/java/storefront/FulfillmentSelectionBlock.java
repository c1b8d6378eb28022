package storefront;

/**
 * Callback that fills a FulfillmentQuery.
 */
public interface FulfillmentSelectionBlock {
    /**
     * Called once per selection, with a query that writes into the caller's builder.
     */
    void apply(FulfillmentQuery query);
}
