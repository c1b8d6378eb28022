package storefront;

/**
 * Query builder of the DiscountApplicationEdge type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class DiscountApplicationEdgeQuery extends com.shopify.graphql.support.Query<DiscountApplicationEdgeQuery> {
    public DiscountApplicationEdgeQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * cursor is a scalar, so only its name is written, with no subfield braces.
     */
    public DiscountApplicationEdgeQuery selectCursor() {
        startField("cursor");

        return this;
    }

    /**
     * Adds the node field with its subfields.
     */
    public DiscountApplicationEdgeQuery selectNode(DiscountApplicationNodeSelectionBlock subfieldSelector) {
        startField("node");

        _queryBuilder.append('{');
        // The node selector writes into the shared builder, between these braces.
        subfieldSelector.apply(new DiscountApplicationNodeQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
