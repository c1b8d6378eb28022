package storefront;

/**
 * Callback that fills an OrderLineItemQuery.
 */
public interface OrderLineItemSelectionBlock {
    /**
     * Fields must be added during apply; the caller appends the closing brace as soon as it
     * returns.
     */
    void apply(OrderLineItemQuery query);
}
