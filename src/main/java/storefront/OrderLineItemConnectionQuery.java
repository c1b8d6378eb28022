package storefront;

/**
 * Query builder of the OrderLineItemConnection type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class OrderLineItemConnectionQuery extends com.shopify.graphql.support.Query<OrderLineItemConnectionQuery> {
    public OrderLineItemConnectionQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the edges field with its subfields.
     */
    public OrderLineItemConnectionQuery selectEdges(OrderLineItemEdgeSelectionBlock subfieldSelector) {
        // The braces wrap what the block selects; it writes into the same builder through the
        // OrderLineItemEdgeQuery it is given.
        startField("edges");

        _queryBuilder.append('{');
        subfieldSelector.apply(new OrderLineItemEdgeQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
