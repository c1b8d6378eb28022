package storefront;

/**
 * Callback that fills a CustomerAccessTokenPayloadQuery.
 */
public interface CustomerAccessTokenPayloadSelectionBlock {
    /**
     * Called once between braces; selecting nothing leaves an empty {}.
     */
    void apply(CustomerAccessTokenPayloadQuery query);
}
