/*
 * Selects a fulfillment's tracking URL and tracking number, shared through INSTANCE because it
 * holds no state.
 */
package app.shopify.api;

public final class UrlNumberQuery implements storefront.FulfillmentTrackingInfoSelectionBlock {
    public static final UrlNumberQuery INSTANCE = new UrlNumberQuery();

    @Override
    public final void apply(storefront.FulfillmentTrackingInfoQuery query) {
        query.selectUrl().selectNumber();
    }
}
