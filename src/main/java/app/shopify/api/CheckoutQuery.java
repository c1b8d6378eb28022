/*
 * Lists the fields a checkout query selects by calling select methods on the given
 * storefront.CheckoutQuery. One money selection (amount plus currency code) is reused for every
 * price field. Nested objects such as gift cards, custom attributes, the shipping address,
 * shipping rates and the shipping line are selected through lambdas. Discount applications and
 * line items use shared argument and selection singletons. Unlike the other selection blocks here,
 * it has no INSTANCE and is created fresh by each caller.
 */
package app.shopify.api;

/**
 * Builds the checkout selection into one shared StringBuilder, field by field through the
 * storefront.CheckoutQuery methods, which open and close the braces.
 */
public final class CheckoutQuery implements storefront.CheckoutSelectionBlock {
    @Override
    public void apply(storefront.CheckoutQuery query) {
        // This one lambda is reused for every MoneyV2 field below, so editing it changes the shape
        // of all prices at once.
        storefront.MoneyV2SelectionBlock amountAndCurrency = money -> money.selectAmount().selectCurrencyCode();
        query.selectLineItemsSubtotalPrice(amountAndCurrency);

        query.selectAppliedGiftCards(giftCard -> giftCard.selectBalanceV2(amountAndCurrency)
                .selectAmountUsedV2(amountAndCurrency).selectLastCharacters().selectPresentmentAmountUsed(amountAndCurrency));

        query.selectCustomAttributes(attribute -> attribute.selectKey().selectValue());
        query.selectNote().selectWebUrl().selectEmail().selectTaxesIncluded().selectRequiresShipping()
                .selectPaymentDueV2(amountAndCurrency).selectSubtotalPriceV2(amountAndCurrency)
                .selectTotalTaxV2(amountAndCurrency).selectReady().selectCurrencyCode();
        // Discount applications take the limit from QueryLimitArgs and select their nodes through
        // EdgesNodeFragment.
        query.selectDiscountApplications(QueryLimitArgs.INSTANCE, EdgesNodeFragment.INSTANCE);
        query.selectTotalPriceV2(amountAndCurrency);

        query.selectAppliedGiftCards(giftCard -> giftCard.selectBalanceV2(amountAndCurrency)
                .selectAmountUsedV2(amountAndCurrency).selectLastCharacters().selectPresentmentAmountUsed(amountAndCurrency));

        query.selectShippingAddress(address -> address.selectFormattedArea().selectCompany().selectAddress1()
                .selectCountryCodeV2().selectAddress2().selectCity().selectProvince().selectCountry().selectZip()
                .selectFirstName().selectLastName().selectName().selectPhone());

        // This block writes ready,shippingRates{handle,priceV2{amount,currencyCode},title} inside
        // availableShippingRates.
        query.selectAvailableShippingRates(rates -> rates.selectReady()
                .selectShippingRates(rate -> rate.selectHandle().selectPriceV2(amountAndCurrency).selectTitle()));

        // The shipping line selects the same handle, price and title fields as each available
        // shipping rate, so both can be read the same way.
        query.selectShippingLine(rate -> rate.selectHandle().selectPriceV2(amountAndCurrency).selectTitle());

        // Line items use the paged-list arguments and selection shared through PagedListArgs and
        // PagedListQuery.
        query.selectLineItems(PagedListArgs.INSTANCE, PagedListQuery.INSTANCE);
    }
}
