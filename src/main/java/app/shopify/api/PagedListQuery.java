package app.shopify.api;

/**
 * Selects a page of checkout line items: pageInfo's two flags, then edges with cursor and a node
 * holding title, quantity and the variant fields of LineItemProductQuery.
 */
public final class PagedListQuery implements storefront.CheckoutLineItemConnectionSelectionBlock {
    public static final PagedListQuery INSTANCE = new PagedListQuery();

    /**
     * Both page flags and each edge's cursor are selected so paging is possible. PagedListArgs
     * sets the page size.
     */
    @Override
    public final void apply(storefront.CheckoutLineItemConnectionQuery query) {
        // No currency list is given, so presentmentPrices is asked without presentmentCurrencies.
        query.selectPageInfo(pageInfo -> pageInfo.selectHasNextPage().selectHasPreviousPage())
                .selectEdges(edge -> edge.selectCursor().selectNode(lineItem -> lineItem.selectTitle().selectQuantity()
                        .selectVariant(new LineItemProductQuery(null))));
    }
}
