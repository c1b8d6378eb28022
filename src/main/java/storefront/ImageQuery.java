package storefront;

/**
 * Query builder of the Image type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class ImageQuery extends com.shopify.graphql.support.Query<ImageQuery> {
    /**
     * Shares the caller's builder, so selections land inside whatever braces the caller has
     * opened.
     */
    public ImageQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    public ImageQuery selectId() {
        startField("id");

        return this;
    }

    public ImageQuery selectOriginalSrc() {
        startField("originalSrc");

        return this;
    }

    public ImageQuery selectTransformedSrc() {
        startField("transformedSrc");

        return this;
    }
}
