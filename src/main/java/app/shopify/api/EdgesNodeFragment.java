/*
 * A shared, stateless block applied to a discount application connection query; apply adds only
 * the edges selection and hands each node selection to the DiscountQuery singleton, with no paging
 * or pageInfo fields.
 */
package app.shopify.api;

/**
 * Writes an edges selection whose node fields come from DiscountQuery.
 */
public final class EdgesNodeFragment implements storefront.DiscountApplicationConnectionSelectionBlock
{
    public static final EdgesNodeFragment INSTANCE;
    
    static {
        INSTANCE = new EdgesNodeFragment();
    }
    
    @Override
    public final void apply(final storefront.DiscountApplicationConnectionQuery discountApplicationQuery) {
        discountApplicationQuery.selectEdges(edge -> edge.selectNode(DiscountQuery.INSTANCE));
    }
}
