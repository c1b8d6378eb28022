/*
 * A shared, stateless selection block that applies the product selection from
 * StartupManager.buildProductQuery to a node query as its inline product fragment.
 */
package app.shopify.api;

public final class ProductFragment implements storefront.NodeSelectionBlock
{
    public static final ProductFragment INSTANCE;
    
    static {
        INSTANCE = new ProductFragment();
    }
    
    @Override
    public final void apply(final storefront.NodeQuery query) {
        query.onProduct(StartupManager.buildProductQuery());
    }
}
