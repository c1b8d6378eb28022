package storefront;

/**
 * Callback that fills a CheckoutUserErrorQuery.
 */
public interface CheckoutUserErrorSelectionBlock {
    /**
     * Called with a query that has no field selected yet.
     */
    void apply(CheckoutUserErrorQuery query);
}
