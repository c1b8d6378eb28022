package storefront;

/**
 * Query builder of the CustomerAccessTokenCreatePayload type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class CustomerAccessTokenPayloadQuery extends com.shopify.graphql.support.Query<CustomerAccessTokenPayloadQuery> {
    public CustomerAccessTokenPayloadQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the customerAccessToken field with its subfields.
     */
    public CustomerAccessTokenPayloadQuery selectCustomerAccessToken(CustomerAccessTokenSelectionBlock subfieldSelector) {
        startField("customerAccessToken");

        // The braces are written here, so the selection block only calls selectX methods and never
        // adds braces itself.
        _queryBuilder.append('{');
        // The nested query writes into the same StringBuilder, so its text lands between these
        // braces.
        subfieldSelector.apply(new CustomerAccessTokenQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the customerUserErrors field with its subfields.
     */
    public CustomerAccessTokenPayloadQuery selectCustomerUserErrors(CustomerUserErrorSelectionBlock subfieldSelector) {
        startField("customerUserErrors");

        _queryBuilder.append('{');
        subfieldSelector.apply(new CustomerUserErrorQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
