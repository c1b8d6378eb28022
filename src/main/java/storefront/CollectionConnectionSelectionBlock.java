package storefront;

/**
 * Callback that fills a CollectionConnectionQuery.
 */
public interface CollectionConnectionSelectionBlock {
    /**
     * Called with a connection query that has no field selected yet.
     */
    void apply(CollectionConnectionQuery query);
}
