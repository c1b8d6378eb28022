package storefront;

/**
 * Callback that fills a CustomerQuery.
 */
public interface CustomerSelectionBlock {
    /**
     * Called once between braces; selecting nothing leaves an empty {}.
     */
    void apply(CustomerQuery query);
}
