package storefront;

/**
 * Query builder of the CheckoutUserError type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class CheckoutUserErrorQuery extends com.shopify.graphql.support.Query<CheckoutUserErrorQuery> {
    /**
     * Nothing is selected on creation, unlike CheckoutQuery; a callback that selects nothing
     * leaves empty braces.
     */
    public CheckoutUserErrorQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    public CheckoutUserErrorQuery selectCode() {
        startField("code");

        return this;
    }

    public CheckoutUserErrorQuery selectField() {
        startField("field");

        return this;
    }

    public CheckoutUserErrorQuery selectMessage() {
        startField("message");

        return this;
    }
}
