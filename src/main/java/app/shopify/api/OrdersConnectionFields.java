package app.shopify.api;

/**
 * Selects the id and up to 250 orders, newest first, each with cursor and node fields.
 */
public final class OrdersConnectionFields implements storefront.CustomerSelectionBlock {
    public static final OrdersConnectionFields INSTANCE = new OrdersConnectionFields();

    @Override
    public final void apply(storefront.CustomerQuery builder) {
        // 250 is the page size asked for in this query; reverse gives the newest first.
        builder.selectId().selectOrders(arguments -> arguments.setReverse(true).setFirst(250),
                orders -> orders.selectEdges(edge -> edge.selectCursor().selectNode(OrderFieldsSelector.INSTANCE)));
    }
}
