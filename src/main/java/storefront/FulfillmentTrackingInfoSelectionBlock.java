package storefront;

/**
 * Callback that fills a FulfillmentTrackingInfoQuery.
 */
public interface FulfillmentTrackingInfoSelectionBlock {
    /**
     * Called once per selection, with a query that writes into the caller's builder.
     */
    void apply(FulfillmentTrackingInfoQuery query);
}
