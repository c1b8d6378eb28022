package storefront;

/**
 * Query builder of the OrderLineItemConnection type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class LineItemQuery extends com.shopify.graphql.support.Query<LineItemQuery> {
    public LineItemQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }
}
