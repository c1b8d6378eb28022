package storefront;

/**
 * Callback that fills an ImageQuery.
 */
public interface ImageSelectionBlock {
    /**
     * Runs between the node braces; selecting nothing leaves them empty.
     */
    void apply(ImageQuery query);
}
