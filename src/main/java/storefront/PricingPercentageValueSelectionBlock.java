package storefront;

/**
 * Callback that fills a PricingPercentageValueQuery.
 */
public interface PricingPercentageValueSelectionBlock {
    /**
     * Used inside an inline fragment, before its closing brace.
     */
    void apply(PricingPercentageValueQuery query);
}
