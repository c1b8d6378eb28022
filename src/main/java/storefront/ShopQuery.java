package storefront;

/**
 * Query builder of the Shop type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class ShopQuery extends com.shopify.graphql.support.Query<ShopQuery> {
    public ShopQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the paymentSettings field with its subfields.
     */
    public ShopQuery selectPaymentSettings(PaymentSettingsSelectionBlock subfieldSelector) {
        // The braces wrap the callback so the payment settings fields land inside this field.
        startField("paymentSettings");

        _queryBuilder.append('{');
        subfieldSelector.apply(new PaymentSettingsQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
