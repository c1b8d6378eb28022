package storefront;

/**
 * Callback that fills an ImageConnectionQuery.
 */
public interface ImageConnectionSelectionBlock {
    /**
     * Called once per selection, with a query that writes into the caller's builder.
     */
    void apply(ImageConnectionQuery query);
}
