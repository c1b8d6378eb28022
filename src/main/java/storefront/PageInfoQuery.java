package storefront;

/**
 * Query builder of the PageInfo type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class PageInfoQuery extends com.shopify.graphql.support.Query<PageInfoQuery> {
    public PageInfoQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Fields are written in call order into the builder shared with the enclosing query.
     */
    public PageInfoQuery selectHasNextPage() {
        startField("hasNextPage");

        return this;
    }

    public PageInfoQuery selectHasPreviousPage() {
        startField("hasPreviousPage");

        return this;
    }
}
