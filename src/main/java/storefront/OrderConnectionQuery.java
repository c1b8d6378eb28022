package storefront;

/**
 * Query builder of the OrderConnection type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class OrderConnectionQuery extends com.shopify.graphql.support.Query<OrderConnectionQuery> {
    public OrderConnectionQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the edges field with its subfields.
     */
    public OrderConnectionQuery selectEdges(OrderEdgeSelectionBlock subfieldSelector) {
        // The braces wrap what the block selects; the OrderEdgeQuery it gets writes into the same
        // builder.
        startField("edges");

        _queryBuilder.append('{');
        subfieldSelector.apply(new OrderEdgeQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
