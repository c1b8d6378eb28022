package storefront;

/**
 * Callback that fills a CheckoutLineItemQuery.
 */
public interface CheckoutLineItemSelectionBlock {
    /**
     * Called with a query that already holds id; add the other fields here.
     */
    void apply(CheckoutLineItemQuery query);
}
