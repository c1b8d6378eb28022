package storefront;

/**
 * Callback that fills a CollectionQuery.
 */
public interface CollectionSelectionBlock {
    /**
     * Called with a query that already holds id.
     */
    void apply(CollectionQuery query);
}
