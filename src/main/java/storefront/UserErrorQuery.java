package storefront;

/**
 * Query builder of the userErrors list of a checkout payload (GraphQL type CheckoutUserError there, hence code).
 */
@SuppressWarnings("unused")
public class UserErrorQuery extends com.shopify.graphql.support.Query<UserErrorQuery> {
    public UserErrorQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Each field is a plain value, so no selection callback or braces are needed.
     */
    public UserErrorQuery selectCode() {
        startField("code");

        return this;
    }

    public UserErrorQuery selectField() {
        startField("field");

        return this;
    }

    public UserErrorQuery selectMessage() {
        startField("message");

        return this;
    }
}
