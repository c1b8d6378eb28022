package app.shopify.api;

/**
 * Builds the checkout selection into one shared StringBuilder. Every '{' written here is closed in
 * this method, so a new field must keep the braces paired or the whole query string breaks.
 */
public final class CheckoutQuery implements e.v.a.w1 {
    @Override
    public void a(e.v.a.v1 query) {
        query.b("lineItemsSubtotalPrice");
        query.a.append('{');
        query.a.append("amount").append(',').append("currencyCode");
        query.a.append('}');

        // Each gift card gets balanceV2, amountUsedV2 and presentmentAmountUsed as amount and
        // currencyCode pairs, plus lastCharacters.
        query.b("appliedGiftCards");
        query.a.append('{');
        // The nested builders write into the same query.a. The closing '}' must therefore go
        // through query.a after the last gift card field.
        e.v.b.a.f_2 giftCardQuery = new e.v.a.q(query.a);
        giftCardQuery.b("balanceV2");
        giftCardQuery.a.append('{');
        e.v.b.a.f_2<e.v.a.n5> balanceQuery = new e.v.a.n5(giftCardQuery.a);
        balanceQuery.b("amount");
        balanceQuery.b("currencyCode");
        giftCardQuery.a.append('}');
        giftCardQuery.b("amountUsedV2");
        giftCardQuery.a.append('{');
        e.v.b.a.f_2<e.v.a.n5> amountUsedQuery = new e.v.a.n5(giftCardQuery.a);
        amountUsedQuery.b("amount");
        amountUsedQuery.b("currencyCode");
        giftCardQuery.a.append('}');
        giftCardQuery.b("lastCharacters");
        giftCardQuery.b("presentmentAmountUsed");
        giftCardQuery.a.append('{');
        e.v.b.a.f_2<e.v.a.n5> presentmentQuery = new e.v.a.n5(giftCardQuery.a);
        presentmentQuery.b("amount");
        presentmentQuery.b("currencyCode");
        giftCardQuery.a.append('}');
        query.a.append('}');

        query.b("customAttributes");
        query.a.append('{');
        query.a.append("key").append(',').append("value");
        query.a.append('}');
        query.b("note");
        query.b("webUrl");
        query.b("email");
        query.b("taxesIncluded");
        query.b("requiresShipping");
        query.b("paymentDueV2");
        query.a.append('{');
        query.a.append("amount").append(',').append("currencyCode");
        query.a.append('}');
        query.b("subtotalPriceV2");
        query.a.append('{');
        query.a.append("amount").append(',').append("currencyCode");
        query.a.append('}');
        query.b("totalTaxV2");
        query.a.append('{');
        query.a.append("amount").append(',').append("currencyCode");
        query.a.append('}');
        query.b("ready");
        query.b("currencyCode");
        query.d(QueryLimitArgs.INSTANCE, LimitedListQuery.INSTANCE);
        query.b("totalPriceV2");
        query.a.append('{');
        query.a.append("amount").append(',').append("currencyCode");
        query.a.append('}');

        query.b("appliedGiftCards");
        query.a.append('{');
        e.v.b.a.f_2 secondGiftCardQuery = new e.v.a.q(query.a);
        secondGiftCardQuery.b("balanceV2");
        secondGiftCardQuery.a.append('{');
        e.v.b.a.f_2<e.v.a.n5> secondBalanceQuery = new e.v.a.n5(secondGiftCardQuery.a);
        secondBalanceQuery.b("amount");
        secondBalanceQuery.b("currencyCode");
        secondGiftCardQuery.a.append('}');
        secondGiftCardQuery.b("amountUsedV2");
        secondGiftCardQuery.a.append('{');
        e.v.b.a.f_2<e.v.a.n5> secondAmountUsedQuery = new e.v.a.n5(secondGiftCardQuery.a);
        secondAmountUsedQuery.b("amount");
        secondAmountUsedQuery.b("currencyCode");
        secondGiftCardQuery.a.append('}');
        secondGiftCardQuery.b("lastCharacters");
        secondGiftCardQuery.b("presentmentAmountUsed");
        secondGiftCardQuery.a.append('{');
        e.v.b.a.f_2<e.v.a.n5> secondPresentmentQuery = new e.v.a.n5(secondGiftCardQuery.a);
        secondPresentmentQuery.b("amount");
        secondPresentmentQuery.b("currencyCode");
        secondGiftCardQuery.a.append('}');
        query.a.append('}');

        query.b("shippingAddress");
        query.a.append('{');
        // Address fields go through x4 into the same builder, and query.a closes the block.
        e.v.a.x4 addressQuery = new e.v.a.x4(query.a);
        addressQuery.b("formattedArea");
        addressQuery.b("company");
        addressQuery.b("address1");
        addressQuery.b("countryCodeV2");
        addressQuery.b("address2");
        addressQuery.b("city");
        addressQuery.b("province");
        addressQuery.b("country");
        addressQuery.b("zip");
        addressQuery.b("firstName");
        addressQuery.b("lastName");
        addressQuery.b("name");
        addressQuery.b("phone");
        query.a.append('}');

        query.b("availableShippingRates");
        query.a.append('{');
        StringBuilder builder = query.a;
        // Raw text, so the commas are placed by hand. This block writes
        // ready,shippingRates{handle,priceV2{amount,currencyCode},title}, and the next '}' closes
        // availableShippingRates.
        builder.append("ready").append(',').append("shippingRates").append('{');
        builder.append("handle").append(',').append("priceV2").append('{');
        builder.append("amount").append(',').append("currencyCode").append('}');
        builder.append(',').append("title").append('}');
        query.a.append('}');

        query.b("shippingLine");
        query.a.append('{');
        // shippingLine selects handle, priceV2 as amount and currencyCode, then title.
        e.v.b.a.f_2 shippingLineQuery = new e.v.a.v7(query.a);
        shippingLineQuery.b("handle");
        shippingLineQuery.b("priceV2");
        shippingLineQuery.a.append('{');
        e.v.b.a.f_2<e.v.a.n5> shippingPriceQuery = new e.v.a.n5(shippingLineQuery.a);
        shippingPriceQuery.b("amount");
        shippingPriceQuery.b("currencyCode");
        shippingLineQuery.a.append('}');
        shippingLineQuery.b("title");
        query.a.append('}');

        // This is the last call, so no brace is left open when the method returns.
        query.e(PagedListArgs.INSTANCE, PagedListQuery.INSTANCE);
    }
}
