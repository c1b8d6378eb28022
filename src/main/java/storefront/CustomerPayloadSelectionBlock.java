package storefront;

/**
 * Callback that fills a CustomerPayloadQuery.
 */
public interface CustomerPayloadSelectionBlock {
    /**
     * Called once between braces; selecting nothing leaves an empty {}.
     */
    void apply(CustomerPayloadQuery query);
}
