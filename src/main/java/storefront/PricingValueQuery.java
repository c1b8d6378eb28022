package storefront;

/**
 * Query builder of the PricingValue union; inline fragments select the fields of each type.
 */
@SuppressWarnings("unused")
public class PricingValueQuery extends com.shopify.graphql.support.Query<PricingValueQuery> {
    /**
     * Without __typename, PricingValue.create gets no type name and returns null.
     */
    public PricingValueQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        // __typename is selected first: the answer is parsed by it.
        startField("__typename");
    }

    /**
     * Adds an inline fragment on MoneyV2: ... on MoneyV2{...}.
     */
    public PricingValueQuery onMoneyV2(MoneyV2SelectionBlock subfieldSelector) {
        // The closing brace appended below pairs with the opening written by startInlineFragment,
        // so the two must stay together.
        startInlineFragment("MoneyV2");
        subfieldSelector.apply(new MoneyV2Query(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds an inline fragment on PricingPercentageValue: ... on PricingPercentageValue{...}.
     */
    public PricingValueQuery onPricingPercentageValue(PricingPercentageValueSelectionBlock subfieldSelector) {
        startInlineFragment("PricingPercentageValue");
        subfieldSelector.apply(new PricingPercentageValueQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
