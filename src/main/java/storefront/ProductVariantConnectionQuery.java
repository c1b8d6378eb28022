package storefront;

/**
 * Query builder of the ProductVariantConnection type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class ProductVariantConnectionQuery extends com.shopify.graphql.support.Query<ProductVariantConnectionQuery> {
    public ProductVariantConnectionQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the edges field with its subfields.
     */
    public ProductVariantConnectionQuery selectEdges(ProductVariantEdgeSelectionBlock subfieldSelector) {
        // edges is the only field here, and the block's selections go inside its braces.
        startField("edges");

        _queryBuilder.append('{');
        subfieldSelector.apply(new ProductVariantEdgeQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
