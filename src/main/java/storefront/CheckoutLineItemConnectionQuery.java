package storefront;

/**
 * Query builder of the CheckoutLineItemConnection type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class CheckoutLineItemConnectionQuery extends com.shopify.graphql.support.Query<CheckoutLineItemConnectionQuery> {
    public CheckoutLineItemConnectionQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the edges field with its subfields.
     */
    public CheckoutLineItemConnectionQuery selectEdges(CheckoutLineItemEdgeSelectionBlock subfieldSelector) {
        // Both selectors write into this same builder, so the call order sets the field order in
        // the query text.
        startField("edges");

        // The braces wrap whatever the selector appends; an empty selector leaves {}.
        _queryBuilder.append('{');
        subfieldSelector.apply(new CheckoutLineItemEdgeQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the pageInfo field with its subfields.
     */
    public CheckoutLineItemConnectionQuery selectPageInfo(PageInfoSelectionBlock subfieldSelector) {
        startField("pageInfo");

        _queryBuilder.append('{');
        subfieldSelector.apply(new PageInfoQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
