package storefront;

/**
 * Query builder of the MoneyV2 type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class MoneyV2Query extends com.shopify.graphql.support.Query<MoneyV2Query> {
    /**
     * Money parses only amount, currencyCode and __typename and rejects any other key.
     */
    public MoneyV2Query(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    public MoneyV2Query selectAmount() {
        startField("amount");

        return this;
    }

    public MoneyV2Query selectCurrencyCode() {
        startField("currencyCode");

        return this;
    }
}
