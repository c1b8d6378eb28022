package storefront;

/**
 * Callback that fills an AutomaticDiscountApplicationQuery.
 */
public interface AutomaticDiscountApplicationSelectionBlock {
    /**
     * Receives the query whose select calls write inside the enclosing braces.
     */
    void apply(AutomaticDiscountApplicationQuery query);
}
