package storefront;

/**
 * A query that starts without any selected field.
 */
@SuppressWarnings("unused")
public class EmptyQuery extends com.shopify.graphql.support.Query<EmptyQuery> {
    /**
     * Selects nothing, so callers must add every field themselves.
     */
    public EmptyQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }
}
