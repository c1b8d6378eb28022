package storefront;

/**
 * Callback that fills an OrderEdgeQuery.
 */
public interface OrderEdgeSelectionBlock {
    /**
     * Fields must be added during apply; the caller appends the closing brace as soon as it
     * returns.
     */
    void apply(OrderEdgeQuery query);
}
