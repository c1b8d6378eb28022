package storefront;

/**
 * Callback that fills an ImageEdgeQuery.
 */
public interface ImageEdgeSelectionBlock {
    /**
     * Fields selected on the given query land where the caller applies this block.
     */
    void apply(ImageEdgeQuery query);
}
