package storefront;

/**
 * Callback that fills a CheckoutQuery.
 */
public interface CheckoutSelectionBlock {
    /**
     * Called with a query that already holds id; add the other fields here.
     */
    void apply(CheckoutQuery query);
}
