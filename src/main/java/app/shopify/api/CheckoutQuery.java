package app.shopify.api;

/**
 * Builds the checkout selection into one shared StringBuilder. Every '{' written here is closed in
 * this method, so a new field must keep the braces paired or the whole query string breaks.
 */
public final class CheckoutQuery implements e.v.a.w1 {
    @Override
    public void a(e.v.a.v1 query) {
        query.startField("lineItemsSubtotalPrice");
        query._queryBuilder.append('{');
        query._queryBuilder.append("amount").append(',').append("currencyCode");
        query._queryBuilder.append('}');

        // Each gift card gets balanceV2, amountUsedV2 and presentmentAmountUsed as amount and
        // currencyCode pairs, plus lastCharacters.
        query.startField("appliedGiftCards");
        query._queryBuilder.append('{');
        // The nested builders write into the same query._queryBuilder. The closing '}' must
        // therefore go through query._queryBuilder after the last gift card field.
        com.shopify.graphql.support.Query giftCardQuery = new e.v.a.q(query._queryBuilder);
        giftCardQuery.startField("balanceV2");
        giftCardQuery._queryBuilder.append('{');
        com.shopify.graphql.support.Query<e.v.a.n5> balanceQuery = new e.v.a.n5(giftCardQuery._queryBuilder);
        balanceQuery.startField("amount");
        balanceQuery.startField("currencyCode");
        giftCardQuery._queryBuilder.append('}');
        giftCardQuery.startField("amountUsedV2");
        giftCardQuery._queryBuilder.append('{');
        com.shopify.graphql.support.Query<e.v.a.n5> amountUsedQuery = new e.v.a.n5(giftCardQuery._queryBuilder);
        amountUsedQuery.startField("amount");
        amountUsedQuery.startField("currencyCode");
        giftCardQuery._queryBuilder.append('}');
        giftCardQuery.startField("lastCharacters");
        giftCardQuery.startField("presentmentAmountUsed");
        giftCardQuery._queryBuilder.append('{');
        com.shopify.graphql.support.Query<e.v.a.n5> presentmentQuery = new e.v.a.n5(giftCardQuery._queryBuilder);
        presentmentQuery.startField("amount");
        presentmentQuery.startField("currencyCode");
        giftCardQuery._queryBuilder.append('}');
        query._queryBuilder.append('}');

        query.startField("customAttributes");
        query._queryBuilder.append('{');
        query._queryBuilder.append("key").append(',').append("value");
        query._queryBuilder.append('}');
        query.startField("note");
        query.startField("webUrl");
        query.startField("email");
        query.startField("taxesIncluded");
        query.startField("requiresShipping");
        query.startField("paymentDueV2");
        query._queryBuilder.append('{');
        query._queryBuilder.append("amount").append(',').append("currencyCode");
        query._queryBuilder.append('}');
        query.startField("subtotalPriceV2");
        query._queryBuilder.append('{');
        query._queryBuilder.append("amount").append(',').append("currencyCode");
        query._queryBuilder.append('}');
        query.startField("totalTaxV2");
        query._queryBuilder.append('{');
        query._queryBuilder.append("amount").append(',').append("currencyCode");
        query._queryBuilder.append('}');
        query.startField("ready");
        query.startField("currencyCode");
        query.d(QueryLimitArgs.INSTANCE, LimitedListQuery.INSTANCE);
        query.startField("totalPriceV2");
        query._queryBuilder.append('{');
        query._queryBuilder.append("amount").append(',').append("currencyCode");
        query._queryBuilder.append('}');

        query.startField("appliedGiftCards");
        query._queryBuilder.append('{');
        com.shopify.graphql.support.Query secondGiftCardQuery = new e.v.a.q(query._queryBuilder);
        secondGiftCardQuery.startField("balanceV2");
        secondGiftCardQuery._queryBuilder.append('{');
        com.shopify.graphql.support.Query<e.v.a.n5> secondBalanceQuery = new e.v.a.n5(secondGiftCardQuery._queryBuilder);
        secondBalanceQuery.startField("amount");
        secondBalanceQuery.startField("currencyCode");
        secondGiftCardQuery._queryBuilder.append('}');
        secondGiftCardQuery.startField("amountUsedV2");
        secondGiftCardQuery._queryBuilder.append('{');
        com.shopify.graphql.support.Query<e.v.a.n5> secondAmountUsedQuery = new e.v.a.n5(secondGiftCardQuery._queryBuilder);
        secondAmountUsedQuery.startField("amount");
        secondAmountUsedQuery.startField("currencyCode");
        secondGiftCardQuery._queryBuilder.append('}');
        secondGiftCardQuery.startField("lastCharacters");
        secondGiftCardQuery.startField("presentmentAmountUsed");
        secondGiftCardQuery._queryBuilder.append('{');
        com.shopify.graphql.support.Query<e.v.a.n5> secondPresentmentQuery = new e.v.a.n5(secondGiftCardQuery._queryBuilder);
        secondPresentmentQuery.startField("amount");
        secondPresentmentQuery.startField("currencyCode");
        secondGiftCardQuery._queryBuilder.append('}');
        query._queryBuilder.append('}');

        query.startField("shippingAddress");
        query._queryBuilder.append('{');
        // Address fields go through x4 into the same builder, and query._queryBuilder closes the
        // block.
        e.v.a.x4 addressQuery = new e.v.a.x4(query._queryBuilder);
        addressQuery.startField("formattedArea");
        addressQuery.startField("company");
        addressQuery.startField("address1");
        addressQuery.startField("countryCodeV2");
        addressQuery.startField("address2");
        addressQuery.startField("city");
        addressQuery.startField("province");
        addressQuery.startField("country");
        addressQuery.startField("zip");
        addressQuery.startField("firstName");
        addressQuery.startField("lastName");
        addressQuery.startField("name");
        addressQuery.startField("phone");
        query._queryBuilder.append('}');

        query.startField("availableShippingRates");
        query._queryBuilder.append('{');
        StringBuilder builder = query._queryBuilder;
        // Raw text, so the commas are placed by hand. This block writes
        // ready,shippingRates{handle,priceV2{amount,currencyCode},title}, and the next '}' closes
        // availableShippingRates.
        builder.append("ready").append(',').append("shippingRates").append('{');
        builder.append("handle").append(',').append("priceV2").append('{');
        builder.append("amount").append(',').append("currencyCode").append('}');
        builder.append(',').append("title").append('}');
        query._queryBuilder.append('}');

        query.startField("shippingLine");
        query._queryBuilder.append('{');
        // shippingLine selects handle, priceV2 as amount and currencyCode, then title.
        com.shopify.graphql.support.Query shippingLineQuery = new e.v.a.v7(query._queryBuilder);
        shippingLineQuery.startField("handle");
        shippingLineQuery.startField("priceV2");
        shippingLineQuery._queryBuilder.append('{');
        com.shopify.graphql.support.Query<e.v.a.n5> shippingPriceQuery = new e.v.a.n5(shippingLineQuery._queryBuilder);
        shippingPriceQuery.startField("amount");
        shippingPriceQuery.startField("currencyCode");
        shippingLineQuery._queryBuilder.append('}');
        shippingLineQuery.startField("title");
        query._queryBuilder.append('}');

        // This is the last call, so no brace is left open when the method returns.
        query.e(PagedListArgs.INSTANCE, PagedListQuery.INSTANCE);
    }
}
