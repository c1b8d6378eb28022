package storefront;

/**
 * Callback that fills an OrderQuery.
 */
public interface  OrderSelectionBlock {
    void apply(OrderQuery query);
}
