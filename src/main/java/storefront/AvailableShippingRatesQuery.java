package storefront;

/**
 * Query builder of the AvailableShippingRates type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class AvailableShippingRatesQuery extends com.shopify.graphql.support.Query<AvailableShippingRatesQuery> {
    public AvailableShippingRatesQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * ready is a scalar and takes no subfields.
     */
    public AvailableShippingRatesQuery selectReady() {
        startField("ready");

        return this;
    }

    /**
     * Adds the shippingRates field with its subfields.
     */
    public AvailableShippingRatesQuery selectShippingRates(ShippingRateSelectionBlock subfieldSelector) {
        startField("shippingRates");

        // The selector writes between these braces; ShippingRateQuery shares this builder.
        _queryBuilder.append('{');
        subfieldSelector.apply(new ShippingRateQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
