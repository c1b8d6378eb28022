package storefront;

/**
 * Query builder of the AppliedGiftCard type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class AppliedGiftCardQuery extends com.shopify.graphql.support.Query<AppliedGiftCardQuery> {
    public AppliedGiftCardQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        // id is selected as soon as the query is created, before any other selection.
        startField("id");
    }

    /**
     * Adds the amountUsedV2 field with its subfields.
     */
    public AppliedGiftCardQuery selectAmountUsedV2(MoneyV2SelectionBlock subfieldSelector) {
        startField("amountUsedV2");

        // The block writes into this same builder between the braces, so what it selects becomes
        // the subfields; a block that selects nothing leaves {}, which GraphQL rejects as an empty
        // selection set.
        _queryBuilder.append('{');
        subfieldSelector.apply(new MoneyV2Query(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the balanceV2 field with its subfields.
     */
    public AppliedGiftCardQuery selectBalanceV2(MoneyV2SelectionBlock subfieldSelector) {
        startField("balanceV2");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MoneyV2Query(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * A scalar, so it needs no subfield block or braces.
     */
    public AppliedGiftCardQuery selectLastCharacters() {
        startField("lastCharacters");

        return this;
    }

    /**
     * Adds the presentmentAmountUsed field with its subfields.
     */
    public AppliedGiftCardQuery selectPresentmentAmountUsed(MoneyV2SelectionBlock subfieldSelector) {
        startField("presentmentAmountUsed");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MoneyV2Query(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
