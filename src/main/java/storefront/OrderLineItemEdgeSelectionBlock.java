package storefront;

/**
 * Callback that fills an OrderLineItemEdgeQuery.
 */
public interface OrderLineItemEdgeSelectionBlock {
    /**
     * Fields must be added during apply; the caller appends the closing brace as soon as it
     * returns.
     */
    void apply(OrderLineItemEdgeQuery query);
}
