package storefront;

/**
 * Callback that fills an AvailableShippingRatesQuery.
 */
public interface AvailableShippingRatesSelectionBlock {
    /**
     * Receives the query whose select calls write inside the enclosing braces.
     */
    void apply(AvailableShippingRatesQuery query);
}
