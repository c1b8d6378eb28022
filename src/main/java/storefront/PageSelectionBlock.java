package storefront;

/**
 * Callback that fills a PageQuery.
 */
public interface PageSelectionBlock {
    /**
     * Called with a PageQuery that has already selected id.
     */
    void apply(PageQuery query);
}
