package storefront;

/**
 * Callback that fills a ShopQuery.
 */
public interface ShopSelectionBlock {
    /**
     * Called once with the builder for the shop's fields.
     */
    void apply(ShopQuery query);
}
