package app.shopify.api;

/**
 * Builds the Payment fragment: error message plus the checkout's order number, date, total and
 * readiness.
 */
public final class PaymentQuery implements e.v.a.t5 {
    public static final PaymentQuery INSTANCE = new PaymentQuery();

    @Override
    public final void a(e.v.a.s5 query) {
        query.startInlineFragment("Payment");
        com.shopify.graphql.support.Query paymentQuery = new e.v.a.l6(query._queryBuilder);
        paymentQuery.startField("errorMessage");
        paymentQuery.startField("checkout");
        // Each opened brace is closed in reverse order further down; moving any append breaks the
        // query text.
        paymentQuery._queryBuilder.append('{');
        com.shopify.graphql.support.Query checkoutQuery = new e.v.a.v1(paymentQuery._queryBuilder);
        checkoutQuery.startField("order");
        checkoutQuery._queryBuilder.append('{');
        com.shopify.graphql.support.Query orderQuery = new e.v.a.e6(checkoutQuery._queryBuilder);
        orderQuery.startField("processedAt");
        orderQuery.startField("orderNumber");
        orderQuery.startField("totalPriceV2");
        orderQuery._queryBuilder.append('{');
        orderQuery._queryBuilder.append("amount").append(',').append("currencyCode");
        orderQuery._queryBuilder.append('}');
        checkoutQuery._queryBuilder.append('}');
        checkoutQuery.startField("orderStatusUrl");
        checkoutQuery.startField("ready");
        paymentQuery._queryBuilder.append('}');
        query._queryBuilder.append('}');
    }
}
