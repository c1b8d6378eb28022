package storefront;

/**
 * Callback that fills a DiscountApplicationQuery.
 */
public interface DiscountApplicationSelector {
    void apply(DiscountApplicationQuery query);
}
