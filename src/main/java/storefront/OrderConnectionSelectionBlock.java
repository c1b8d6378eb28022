package storefront;

/**
 * Callback that fills an OrderConnectionQuery.
 */
public interface OrderConnectionSelectionBlock {
    /**
     * Implementations add the wanted fields to the query they are given; nothing is returned.
     */
    void apply(OrderConnectionQuery query);
}
