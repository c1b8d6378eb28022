package storefront;

/**
 * Callback that fills an OrderBuilder.
 */
public interface  OrderSelectionBlock {
    void apply(OrderBuilder argumentBuilder);
}
