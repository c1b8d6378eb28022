package storefront;

/**
 * Callback that fills a MoneyV2Query.
 */
public interface MoneyV2SelectionBlock {
    /**
     * Money parses only amount, currencyCode and __typename, so select nothing else.
     */
    void apply(MoneyV2Query query);
}
