package storefront;

/**
 * Query builder of the ProductVariantEdge type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class ProductVariantEdgeQuery extends com.shopify.graphql.support.Query<ProductVariantEdgeQuery> {
    public ProductVariantEdgeQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the node field with its subfields.
     */
    public ProductVariantEdgeQuery selectNode(ProductVariantSelectionBlock subfieldSelector) {
        startField("node");

        _queryBuilder.append('{');
        // Each node gets a new ProductVariantQuery over the shared builder, which selects id
        // before the block runs.
        subfieldSelector.apply(new ProductVariantQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
