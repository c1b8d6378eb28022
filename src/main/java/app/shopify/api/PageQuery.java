/*
 * Node selection that, for a node that is a Page, asks for its body, handle, URL and title.
 */
package app.shopify.api;

public final class PageQuery implements storefront.NodeSelectionBlock {
    public static final PageQuery INSTANCE = new PageQuery();

    @Override
    public final void apply(storefront.NodeQuery query) {
        query.onPage(pageQuery -> pageQuery.selectBody().selectHandle().selectUrl().selectTitle());
    }
}
