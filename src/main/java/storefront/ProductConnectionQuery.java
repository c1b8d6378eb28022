package storefront;

/**
 * Query builder of the ProductConnection type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class ProductConnectionQuery extends com.shopify.graphql.support.Query<ProductConnectionQuery> {
    public ProductConnectionQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the edges field with its subfields.
     */
    public ProductConnectionQuery selectEdges(ProductEdgeSelectionBlock subfieldSelector) {
        startField("edges");

        // The block's selections land between these braces; an empty block leaves the braces
        // empty.
        _queryBuilder.append('{');
        subfieldSelector.apply(new ProductEdgeQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the pageInfo field with its subfields.
     */
    public ProductConnectionQuery selectPageInfo(PageInfoSelectionBlock subfieldSelector) {
        startField("pageInfo");

        // Same pattern as edges: the block runs with the braces open.
        _queryBuilder.append('{');
        subfieldSelector.apply(new PageInfoQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
