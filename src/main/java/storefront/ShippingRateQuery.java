package storefront;

/**
 * Query builder of the ShippingRate type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class ShippingRateQuery extends com.shopify.graphql.support.Query<ShippingRateQuery> {
    public ShippingRateQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    public ShippingRateQuery selectHandle() {
        startField("handle");

        return this;
    }

    /**
     * Adds the priceV2 field with its subfields.
     */
    public ShippingRateQuery selectPriceV2(MoneyV2SelectionBlock subfieldSelector) {
        // Needs a selection callback because priceV2 is an object; plain fields like handle take
        // none.
        startField("priceV2");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MoneyV2Query(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public ShippingRateQuery selectTitle() {
        startField("title");

        return this;
    }
}
