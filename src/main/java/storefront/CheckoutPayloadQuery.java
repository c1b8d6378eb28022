package storefront;

/**
 * Query builder of every checkout mutation payload (checkoutCreate, checkoutGiftCardRemoveV2, ...: one shape).
 */
@SuppressWarnings("unused")
public class CheckoutPayloadQuery extends com.shopify.graphql.support.Query<CheckoutPayloadQuery> {
    /**
     * Nothing is selected on creation, unlike CheckoutQuery, so the braces around a payload stay
     * empty if no select method is called.
     */
    public CheckoutPayloadQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the checkout field with its subfields.
     */
    public CheckoutPayloadQuery selectCheckout(CheckoutSelectionBlock subfieldSelector) {
        startField("checkout");

        _queryBuilder.append('{');
        subfieldSelector.apply(new CheckoutQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the checkoutUserErrors field with its subfields.
     */
    public CheckoutPayloadQuery selectCheckoutUserErrors(CheckoutUserErrorSelectionBlock subfieldSelector) {
        startField("checkoutUserErrors");

        _queryBuilder.append('{');
        subfieldSelector.apply(new CheckoutUserErrorQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the userErrors field with its subfields.
     */
    public CheckoutPayloadQuery selectUserErrors(UserErrorSelectionBlock subfieldSelector) {
        // userErrors and checkoutUserErrors are separate fields; selecting one does not select the
        // other.
        startField("userErrors");

        _queryBuilder.append('{');
        subfieldSelector.apply(new UserErrorQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the payment field with its subfields.
     */
    public CheckoutPayloadQuery selectPayment(PaymentSelectionBlock subfieldSelector) {
        startField("payment");

        _queryBuilder.append('{');
        subfieldSelector.apply(new PaymentQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
