package storefront;

/**
 * Callback that fills a PageInfoQuery.
 */
public interface PageInfoSelectionBlock {
    /**
     * Runs while the enclosing field's braces are open; select only on the query given.
     */
    void apply(PageInfoQuery query);
}
