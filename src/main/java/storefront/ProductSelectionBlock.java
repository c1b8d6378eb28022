package storefront;

/**
 * Callback that fills a ProductQuery.
 */
public interface ProductSelectionBlock {
    /**
     * Called once with a ProductQuery that has already selected id.
     */
    void apply(ProductQuery query);
}
