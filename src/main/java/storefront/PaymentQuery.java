package storefront;

/**
 * Query builder of the Payment type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class PaymentQuery extends com.shopify.graphql.support.Query<PaymentQuery> {
    public PaymentQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        // id is selected as soon as the query is created, before any other selection.
        startField("id");
    }

    /**
     * Adds the checkout field with its subfields.
     */
    public PaymentQuery selectCheckout(CheckoutSelectionBlock subfieldSelector) {
        startField("checkout");

        // The block runs between these braces, so its selections nest under checkout. Calls on
        // this query made inside the block would land there too.
        _queryBuilder.append('{');
        subfieldSelector.apply(new CheckoutQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public PaymentQuery selectErrorMessage() {
        startField("errorMessage");

        return this;
    }
}
