package storefront;

/**
 * Query builder of every customer mutation payload but the access token one (customerAddressCreate, ...: one shape).
 */
@SuppressWarnings("unused")
public class CustomerPayloadQuery extends com.shopify.graphql.support.Query<CustomerPayloadQuery> {
    public CustomerPayloadQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the customerAddress field with its subfields.
     */
    public CustomerPayloadQuery selectCustomerAddress(MailingAddressSelectionBlock subfieldSelector) {
        startField("customerAddress");

        // The braces go around the block, in the same builder the MailingAddressQuery writes to.
        _queryBuilder.append('{');
        subfieldSelector.apply(new MailingAddressQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the customerUserErrors field with its subfields.
     */
    public CustomerPayloadQuery selectCustomerUserErrors(CustomerUserErrorSelectionBlock subfieldSelector) {
        startField("customerUserErrors");

        _queryBuilder.append('{');
        subfieldSelector.apply(new CustomerUserErrorQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * This is a scalar field: only its name is written, with no braces or subfields.
     */
    public CustomerPayloadQuery selectDeletedCustomerAddressId() {
        startField("deletedCustomerAddressId");

        return this;
    }
}
