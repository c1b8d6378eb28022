package app.shopify.api;

/**
 * Writes inline selections for the two discount application types, each with its own MoneyV2 and
 * percentage value branches: the same selection as DiscountQuery, which writes it.
 */
public final class DiscountFragment
{
    public static final DiscountFragment INSTANCE;
    
    static {
        INSTANCE = new DiscountFragment();
    }
    
    public final void writeDiscountFragment(final storefront.DiscountApplicationNodeQuery query) {
        DiscountQuery.INSTANCE.apply(query);
    }
}
