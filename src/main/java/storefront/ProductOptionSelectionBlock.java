package storefront;

/**
 * Callback that fills a ProductOptionQuery.
 */
public interface ProductOptionSelectionBlock {
    /**
     * Runs with a ProductOptionQuery writing into the caller's builder.
     */
    void apply(ProductOptionQuery query);
}
