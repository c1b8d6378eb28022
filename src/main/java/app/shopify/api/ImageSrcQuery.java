/*
 * Image selection that asks for both the transformed and the original source URL.
 */
package app.shopify.api;

/**
 * Selects originalSrc after transformedSrc.
 */
public final class ImageSrcQuery implements storefront.ImageSelectionBlock {
    public static final ImageSrcQuery INSTANCE = new ImageSrcQuery();

    @Override
    public final void apply(storefront.ImageQuery query) {
        query.selectTransformedSrc().selectOriginalSrc();
    }
}
