/*
 * Image selection asking for the original source URL and the image id.
 */
package app.shopify.api;

public final class MediaIdQuery implements storefront.ImageSelectionBlock {
    public static final MediaIdQuery INSTANCE = new MediaIdQuery();

    @Override
    public final void apply(storefront.ImageQuery query) {
        query.selectOriginalSrc().selectId();
    }
}
