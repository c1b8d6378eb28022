/*
 * Query builder whose constructor writes the id field into the shared builder.
 */
package storefront;

@SuppressWarnings("unused")
public class NodeIdQuery extends com.shopify.graphql.support.Query<NodeIdQuery> {
    public NodeIdQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        startField("id");
    }
}
