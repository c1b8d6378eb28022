package storefront;

/**
 * Query builder of the PricingPercentageValue type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class PricingPercentageValueQuery extends com.shopify.graphql.support.Query<PricingPercentageValueQuery> {
    public PricingPercentageValueQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * This is the only field of this type; from a union it is reached through
     * onPricingPercentageValue.
     */
    public PricingPercentageValueQuery selectPercentage() {
        startField("percentage");

        return this;
    }
}
