package storefront;

/**
 * Callback that fills a ProductEdgeQuery.
 */
public interface ProductEdgeSelectionBlock {
    /**
     * Runs with a ProductEdgeQuery writing into the caller's builder.
     */
    void apply(ProductEdgeQuery query);
}
