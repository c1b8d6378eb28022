/*
 * Node selection for a ProductVariant: each selected option's name and value, whether it is for
 * sale, and the quantity available.
 */
package app.shopify.api;

public final class ProductVariantQuery implements storefront.NodeSelectionBlock {
    public static final ProductVariantQuery INSTANCE = new ProductVariantQuery();

    @Override
    public final void apply(storefront.NodeQuery query) {
        query.onProductVariant(variantQuery -> variantQuery.selectSelectedOptions(option -> option.selectName().selectValue())
                .selectAvailableForSale().selectQuantityAvailable());
    }
}
