package storefront;

/**
 * Callback that fills a QueryRootQuery.
 */
public interface QueryRootSelectionBlock {
    /**
     * Called with the root builder; each selectX it calls adds one top-level field.
     */
    void apply(QueryRootQuery query);
}
