package storefront;

/**
 * Callback that fills a CollectionEdgeQuery.
 */
public interface CollectionEdgeSelectionBlock {
    /**
     * Called once per selectNode call, with a query that writes into the same builder.
     */
    void apply(CollectionEdgeQuery query);
}
