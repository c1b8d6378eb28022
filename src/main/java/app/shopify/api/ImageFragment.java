/*
 * A shared, stateless selection block that adds the id and originalSrc fields to any image query
 * it is applied to.
 */
package app.shopify.api;

public final class ImageFragment implements storefront.ImageSelectionBlock
{
    public static final ImageFragment INSTANCE;
    
    static {
        INSTANCE = new ImageFragment();
    }
    
    @Override
    public final void apply(final storefront.ImageQuery imageQuery) {
        imageQuery.selectId().selectOriginalSrc();
    }
}
