package storefront;

/**
 * Callback that fills a SelectedOptionQuery.
 */
public interface SelectedOptionSelectionBlock {
    /**
     * Called once with the builder for an option's name and value fields.
     */
    void apply(SelectedOptionQuery query);
}
