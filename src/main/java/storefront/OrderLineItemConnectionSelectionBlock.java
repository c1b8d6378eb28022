package storefront;

/**
 * Callback that fills an OrderLineItemConnectionQuery.
 */
public interface OrderLineItemConnectionSelectionBlock {
    /**
     * Implementations add the wanted fields to the query they are given; nothing is returned.
     */
    void apply(OrderLineItemConnectionQuery query);
}
