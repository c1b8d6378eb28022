/*
 * A shared node selection that reads the node as a Product with the fields from
 * StartupManager.buildProductQuery.
 */
package app.shopify.api;

public final class ProductSelector implements storefront.NodeSelectionBlock {
    public static final ProductSelector INSTANCE = new ProductSelector();

    @Override
    public final void apply(storefront.NodeQuery queryBuilder) {
        queryBuilder.onProduct(StartupManager.buildProductQuery());
    }
}
