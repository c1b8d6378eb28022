package storefront;

/**
 * Query builder of the DiscountApplicationConnection type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class DiscountApplicationConnectionQuery extends com.shopify.graphql.support.Query<DiscountApplicationConnectionQuery> {
    public DiscountApplicationConnectionQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the edges field with its subfields.
     */
    public DiscountApplicationConnectionQuery selectEdges(DiscountApplicationEdgeSelectionBlock subfieldSelector) {
        startField("edges");

        _queryBuilder.append('{');
        // The nested query writes into the same builder, so its fields land between these braces.
        // A selector that adds nothing leaves an empty {}.
        subfieldSelector.apply(new DiscountApplicationEdgeQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
