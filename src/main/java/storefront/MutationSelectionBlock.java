package storefront;

/**
 * Callback that fills a MutationQuery.
 */
public interface MutationSelectionBlock {
    /**
     * Implementations add the wanted fields to the query they are given; nothing is returned.
     */
    void apply(MutationQuery query);
}
