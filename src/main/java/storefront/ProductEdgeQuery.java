package storefront;

/**
 * Query builder of the ProductEdge type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class ProductEdgeQuery extends com.shopify.graphql.support.Query<ProductEdgeQuery> {
    public ProductEdgeQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * cursor is a plain field with no subfields.
     */
    public ProductEdgeQuery selectCursor() {
        startField("cursor");

        return this;
    }

    /**
     * Adds the node field with its subfields.
     */
    public ProductEdgeQuery selectNode(ProductSelectionBlock subfieldSelector) {
        startField("node");

        // Product subfields go between these braces; the ProductQuery shares this builder.
        _queryBuilder.append('{');
        subfieldSelector.apply(new ProductQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
