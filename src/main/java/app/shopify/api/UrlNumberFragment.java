/*
 * A shared, stateless selection block that adds the url and number fields to a fulfillment
 * tracking info query.
 */
package app.shopify.api;

public final class UrlNumberFragment implements storefront.FulfillmentTrackingInfoSelectionBlock
{
    public static final UrlNumberFragment INSTANCE;
    
    static {
        INSTANCE = new UrlNumberFragment();
    }
    
    @Override
    public final void apply(final storefront.FulfillmentTrackingInfoQuery query) {
        query.selectUrl().selectNumber();
    }
}
