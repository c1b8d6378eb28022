/*
 * Query builder whose constructor writes __typename into the shared query text.
 */
package storefront;

@SuppressWarnings("unused")
public class TypenameQuery extends com.shopify.graphql.support.Query<TypenameQuery> {
    public TypenameQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        startField("__typename");
    }
}
