/*
 * A single shared, stateless selection block that adds the Checkout inline fields to a node query;
 * apply only writes into the builder it is given.
 */
package app.shopify.api;

/**
 * Writes the Checkout inline selection: orderStatusUrl and ready.
 */
public final class CheckoutFragment implements storefront.NodeSelectionBlock
{
    public static final CheckoutFragment INSTANCE;
    
    static {
        INSTANCE = new CheckoutFragment();
    }
    
    @Override
    public final void apply(final storefront.NodeQuery query) {
        query.onCheckout(checkoutQuery -> checkoutQuery.selectOrderStatusUrl().selectReady());
    }
}
