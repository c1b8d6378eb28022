/*
 * Selects whether more pages exist in either direction and, for each product edge, its cursor and
 * the product fields built by StartupManager.buildProductQuery(), which is called again on every
 * apply.
 */
package app.shopify.api;

public final class PageInfoQuery implements storefront.ProductConnectionSelectionBlock {
    public static final PageInfoQuery INSTANCE = new PageInfoQuery();

    @Override
    public final void apply(storefront.ProductConnectionQuery query) {
        query.selectPageInfo(pageInfo -> pageInfo.selectHasNextPage().selectHasPreviousPage())
                .selectEdges(edge -> edge.selectCursor().selectNode(StartupManager.buildProductQuery()));
    }
}
