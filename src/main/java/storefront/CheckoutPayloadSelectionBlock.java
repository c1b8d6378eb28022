package storefront;

/**
 * Callback that fills a CheckoutPayloadQuery.
 */
public interface  CheckoutPayloadSelectionBlock {
    /**
     * Called with a payload query that has no field selected yet.
     */
    void apply(CheckoutPayloadQuery query);
}
