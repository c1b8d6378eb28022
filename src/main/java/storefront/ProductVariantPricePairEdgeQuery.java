package storefront;

/**
 * Query builder of the ProductVariantPricePairEdge type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class ProductVariantPricePairEdgeQuery extends com.shopify.graphql.support.Query<ProductVariantPricePairEdgeQuery> {
    public ProductVariantPricePairEdgeQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the node field with its subfields.
     */
    public ProductVariantPricePairEdgeQuery selectNode(ProductVariantPricePairSelectionBlock subfieldSelector) {
        startField("node");

        _queryBuilder.append('{');
        // The price pair builder writes into the same builder, so its output lands inside these
        // braces.
        subfieldSelector.apply(new ProductVariantPricePairQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
