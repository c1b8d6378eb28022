package storefront;

/**
 * Query builder of the ImageEdge type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class ImageEdgeQuery extends com.shopify.graphql.support.Query<ImageEdgeQuery> {
    /**
     * Shares the caller's builder, so every selection lands inside whatever braces the caller has
     * open.
     */
    public ImageEdgeQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the node field with its subfields.
     */
    public ImageEdgeQuery selectNode(ImageSelectionBlock subfieldSelector) {
        startField("node");

        // The braces must enclose exactly what the selector writes, because the nested query
        // appends into this same builder.
        _queryBuilder.append('{');
        subfieldSelector.apply(new ImageQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
