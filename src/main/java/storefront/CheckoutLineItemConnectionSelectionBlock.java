package storefront;

/**
 * Callback that fills a CheckoutLineItemConnectionQuery.
 */
public interface CheckoutLineItemConnectionSelectionBlock {
    /**
     * Receives the query whose select calls write inside the enclosing braces.
     */
    void apply(CheckoutLineItemConnectionQuery query);
}
