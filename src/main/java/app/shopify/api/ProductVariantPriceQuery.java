/*
 * Selection over a variant's price pairs connection that, for each edge's node, asks for the price
 * and the compare-at price, each as amount and currency code.
 */
package app.shopify.api;

public final class ProductVariantPriceQuery implements storefront.ProductVariantPricePairConnectionSelectionBlock {
    public static final ProductVariantPriceQuery INSTANCE = new ProductVariantPriceQuery();

    @Override
    public final void apply(storefront.ProductVariantPricePairConnectionQuery query) {
        query.selectEdges(edge -> edge.selectNode(node -> node.selectCompareAtPrice(money -> money.selectAmount().selectCurrencyCode())
                .selectPrice(money -> money.selectCurrencyCode().selectAmount())));
    }
}
