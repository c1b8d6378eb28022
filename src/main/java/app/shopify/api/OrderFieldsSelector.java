package app.shopify.api;

/**
 * Selects an order's fields for the order list: number, date, currency and total, shipping
 * address, discount applications, line items with their variants, and the successful
 * fulfillments' tracking info.
 */
public final class OrderFieldsSelector implements storefront.OrderSelectionBlock {
    public static final OrderFieldsSelector INSTANCE = new OrderFieldsSelector();

    @Override
    public final void apply(storefront.OrderQuery query) {
        // Every connection uses 250. An order with more discounts, items, fulfillments or tracking
        // entries is cut there, with no paging.
        Integer first = 250;
        // The total is asked as an amount plus currency code, beside the order's own currency
        // code.
        query.selectProcessedAt().selectOrderNumber().selectCurrencyCode()
                .selectTotalPriceV2(money -> money.selectAmount().selectCurrencyCode());
        query.selectShippingAddress(address -> address.selectFormattedArea().selectCompany().selectAddress1()
                .selectCountryCodeV2().selectAddress2().selectCity().selectProvince().selectCountry().selectZip()
                .selectFirstName().selectLastName().selectName().selectPhone());
        query.selectDiscountApplications(arguments -> arguments.setFirst(first), EdgesNodeFragment.INSTANCE);
        // No currency list is given, so presentmentPrices is asked without presentmentCurrencies.
        query.selectLineItems(arguments -> arguments.setFirst(first), lineItems -> lineItems.selectEdges(edge -> edge
                .selectNode(lineItem -> lineItem.selectTitle().selectQuantity().selectVariant(new LineItemProductQuery(null)))));
        // OrderTrackingClickListener opens the url of the first tracking info of the first fulfillment.
        query.selectSuccessfulFulfillments(arguments -> arguments.setFirst(first),
                fulfillment -> fulfillment.selectTrackingInfo(arguments -> arguments.setFirst(first), UrlNumberFragment.INSTANCE));
    }
}
