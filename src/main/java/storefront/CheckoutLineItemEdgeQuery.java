package storefront;

/**
 * Query builder of the CheckoutLineItemEdge type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class CheckoutLineItemEdgeQuery extends com.shopify.graphql.support.Query<CheckoutLineItemEdgeQuery> {
    public CheckoutLineItemEdgeQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    public CheckoutLineItemEdgeQuery selectCursor() {
        startField("cursor");

        return this;
    }

    /**
     * Adds the node field with its subfields.
     */
    public CheckoutLineItemEdgeQuery selectNode(CheckoutLineItemSelectionBlock subfieldSelector) {
        startField("node");

        // The braces are never empty here, because CheckoutLineItemQuery selects id as soon as it
        // is created.
        _queryBuilder.append('{');
        subfieldSelector.apply(new CheckoutLineItemQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
