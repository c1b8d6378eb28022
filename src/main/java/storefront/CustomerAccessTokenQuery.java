package storefront;

/**
 * Query builder of the CustomerAccessToken type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class CustomerAccessTokenQuery extends com.shopify.graphql.support.Query<CustomerAccessTokenQuery> {
    public CustomerAccessTokenQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    public CustomerAccessTokenQuery selectAccessToken() {
        startField("accessToken");

        return this;
    }

    /**
     * expiresAt comes back as an ISO-8601 string that CustomerAccessToken parses with
     * DateTimeParser.
     */
    public CustomerAccessTokenQuery selectExpiresAt() {
        startField("expiresAt");

        return this;
    }
}
