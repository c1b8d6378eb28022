package storefront;

/**
 * Query builder of the PaymentSettings type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class PaymentSettingsQuery extends com.shopify.graphql.support.Query<PaymentSettingsQuery> {
    public PaymentSettingsQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    public PaymentSettingsQuery selectCurrencyCode() {
        startField("currencyCode");

        return this;
    }

    /**
     * Selected as a plain field with no braces, because the list holds enum values, not objects.
     */
    public PaymentSettingsQuery selectEnabledPresentmentCurrencies() {
        startField("enabledPresentmentCurrencies");

        return this;
    }
}
