package storefront;

/**
 * Callback that fills a CheckoutLineItemEdgeQuery.
 */
public interface CheckoutLineItemEdgeSelectionBlock {
    /**
     * Called once per selectNode call, with a query that writes into the same builder.
     */
    void apply(CheckoutLineItemEdgeQuery query);
}
