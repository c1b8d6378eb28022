package storefront;

/**
 * Query builder of the ProductVariantPricePairConnection type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class ProductVariantPricePairConnectionQuery extends com.shopify.graphql.support.Query<ProductVariantPricePairConnectionQuery> {
    public ProductVariantPricePairConnectionQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the edges field with its subfields.
     */
    public ProductVariantPricePairConnectionQuery selectEdges(ProductVariantPricePairEdgeSelectionBlock subfieldSelector) {
        // edges is the only field here, and the block's selections go inside its braces.
        startField("edges");

        _queryBuilder.append('{');
        subfieldSelector.apply(new ProductVariantPricePairEdgeQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
