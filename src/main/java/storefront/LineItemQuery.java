package storefront;

/**
 * Query builder of the OrderLineItemConnection type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class LineItemQuery extends com.shopify.graphql.support.Query<LineItemQuery> {
    public LineItemQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the edges field with its subfields.
     */
    public LineItemQuery selectEdges(OrderLineItemEdgeSelectionBlock subfieldSelector) {
        startField("edges");

        _queryBuilder.append('{');
        subfieldSelector.apply(new OrderLineItemEdgeQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
