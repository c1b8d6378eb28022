package storefront;

/**
 * Callback that fills a PricingValueQuery.
 */
public interface PricingValueSelectionBlock {
    /**
     * Use the on methods; __typename is already selected.
     */
    void apply(PricingValueQuery query);
}
