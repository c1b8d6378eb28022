package storefront;

/**
 * Query builder of the OrderLineItemEdge type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class OrderLineItemEdgeQuery extends com.shopify.graphql.support.Query<OrderLineItemEdgeQuery> {
    public OrderLineItemEdgeQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * cursor is a scalar, so no braces follow it.
     */
    public OrderLineItemEdgeQuery selectCursor() {
        startField("cursor");

        return this;
    }

    /**
     * Adds the node field with its subfields.
     */
    public OrderLineItemEdgeQuery selectNode(OrderLineItemSelectionBlock subfieldSelector) {
        // Braces follow the field name; fields the block adds after apply returns would fall
        // outside node.
        startField("node");

        _queryBuilder.append('{');
        subfieldSelector.apply(new OrderLineItemQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
