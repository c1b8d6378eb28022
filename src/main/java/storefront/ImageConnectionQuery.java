package storefront;

/**
 * Query builder of the ImageConnection type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class ImageConnectionQuery extends com.shopify.graphql.support.Query<ImageConnectionQuery> {
    public ImageConnectionQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the edges field with its subfields.
     */
    public ImageConnectionQuery selectEdges(ImageEdgeSelectionBlock subfieldSelector) {
        startField("edges");

        _queryBuilder.append('{');
        // The edge selector writes into the same builder, between these braces.
        subfieldSelector.apply(new ImageEdgeQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
