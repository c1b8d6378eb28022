package storefront;

/**
 * Callback that fills a ShippingRateQuery.
 */
public interface ShippingRateSelectionBlock {
    /**
     * Called once with the builder for a shipping rate's fields.
     */
    void apply(ShippingRateQuery query);
}
