package storefront;

/**
 * Query builder of the OrderEdge type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class OrderEdgeQuery extends com.shopify.graphql.support.Query<OrderEdgeQuery> {
    public OrderEdgeQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * cursor is a plain field with no subfields, so no braces follow it.
     */
    public OrderEdgeQuery selectCursor() {
        startField("cursor");

        return this;
    }

    /**
     * Adds the node field with its subfields.
     */
    public OrderEdgeQuery selectNode(OrderSelectionBlock subfieldSelector) {
        // Braces follow the field name; fields the block adds after apply returns would fall
        // outside node.
        startField("node");

        _queryBuilder.append('{');
        subfieldSelector.apply(new OrderQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
