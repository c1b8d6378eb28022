package storefront;

/**
 * Callback that fills a LineItemQuery.
 */
public interface LineItemSelector {
    void apply(LineItemQuery query);
}
