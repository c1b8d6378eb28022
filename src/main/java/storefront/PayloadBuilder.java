package storefront;

/**
 * Query builder of every checkout mutation payload (checkoutCreate, checkoutGiftCardRemoveV2, ...: one shape).
 */
@SuppressWarnings("unused")
public class PayloadBuilder extends com.shopify.graphql.support.Query<PayloadBuilder> {
    public PayloadBuilder(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the checkout field with its subfields.
     */
    public PayloadBuilder selectCheckout(CheckoutSelectionBlock subfieldSelector) {
        startField("checkout");

        _queryBuilder.append('{');
        subfieldSelector.apply(new CheckoutQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the checkoutUserErrors field with its subfields.
     */
    public PayloadBuilder selectCheckoutUserErrors(CheckoutUserErrorSelectionBlock subfieldSelector) {
        startField("checkoutUserErrors");

        _queryBuilder.append('{');
        subfieldSelector.apply(new CheckoutUserErrorQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the userErrors field with its subfields.
     */
    public PayloadBuilder selectUserErrors(UserErrorSelectionBlock subfieldSelector) {
        startField("userErrors");

        _queryBuilder.append('{');
        subfieldSelector.apply(new UserErrorQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the payment field with its subfields.
     */
    public PayloadBuilder selectPayment(PaymentSelectionBlock subfieldSelector) {
        startField("payment");

        _queryBuilder.append('{');
        subfieldSelector.apply(new PaymentQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
