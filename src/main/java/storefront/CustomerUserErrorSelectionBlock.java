package storefront;

/**
 * Callback that fills a CustomerUserErrorQuery.
 */
public interface CustomerUserErrorSelectionBlock {
    /**
     * Called once between braces; selecting nothing leaves an empty {}.
     */
    void apply(CustomerUserErrorQuery query);
}
