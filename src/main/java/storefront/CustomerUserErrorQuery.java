package storefront;

/**
 * Query builder of the CustomerUserError type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class CustomerUserErrorQuery extends com.shopify.graphql.support.Query<CustomerUserErrorQuery> {
    public CustomerUserErrorQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    public CustomerUserErrorQuery selectCode() {
        startField("code");

        return this;
    }

    public CustomerUserErrorQuery selectField() {
        // field returns a list of strings, but as a scalar list it takes no subfield braces.
        startField("field");

        return this;
    }

    public CustomerUserErrorQuery selectMessage() {
        startField("message");

        return this;
    }
}
