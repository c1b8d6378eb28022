package storefront;

/**
 * Query builder of the DiscountApplication interface; inline fragments select the fields of each type.
 */
@SuppressWarnings("unused")
public class DiscountApplicationNodeQuery extends com.shopify.graphql.support.Query<DiscountApplicationNodeQuery> {
    /**
     * Each instance writes __typename when constructed, so creating one changes the query text
     * even if no fragment follows.
     */
    public DiscountApplicationNodeQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        // __typename is selected first: the answer is parsed by it.
        startField("__typename");
    }

    /**
     * Adds an inline fragment on AutomaticDiscountApplication: ... on AutomaticDiscountApplication{...}.
     */
    public DiscountApplicationNodeQuery onAutomaticDiscountApplication(AutomaticDiscountApplicationSelectionBlock subfieldSelector) {
        // startInlineFragment opens the fragment's brace, so only the closing brace is appended,
        // after the selector runs.
        startInlineFragment("AutomaticDiscountApplication");
        subfieldSelector.apply(new AutomaticDiscountApplicationQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds an inline fragment on DiscountCodeApplication: ... on DiscountCodeApplication{...}.
     */
    public DiscountApplicationNodeQuery onDiscountCodeApplication(DiscountCodeApplicationSelectionBlock subfieldSelector) {
        // Same pairing as above: one closing brace for each fragment opened.
        startInlineFragment("DiscountCodeApplication");
        subfieldSelector.apply(new DiscountCodeApplicationQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
