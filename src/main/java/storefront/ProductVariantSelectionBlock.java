package storefront;

/**
 * Callback that fills a ProductVariantQuery.
 */
public interface ProductVariantSelectionBlock {
    /**
     * Called once with the builder for a variant's fields; what it selects is written between the
     * braces its caller adds.
     */
    void apply(ProductVariantQuery query);
}
