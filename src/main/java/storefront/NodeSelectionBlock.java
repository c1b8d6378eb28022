package storefront;

/**
 * Callback that fills a NodeQuery.
 */
public interface NodeSelectionBlock {
    /**
     * Implementations add fragments or fields to the query they are given; nothing is returned.
     */
    void apply(NodeQuery query);
}
