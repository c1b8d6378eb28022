package storefront;

/**
 * Callback that fills a CustomerAccessTokenQuery.
 */
public interface CustomerAccessTokenSelectionBlock {
    /**
     * Called once between braces; selecting nothing leaves an empty {}.
     */
    void apply(CustomerAccessTokenQuery query);
}
