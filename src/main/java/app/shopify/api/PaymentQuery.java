package app.shopify.api;

/**
 * Builds the Payment fragment: error message plus the checkout's order number, date, total and
 * readiness.
 */
public final class PaymentQuery implements e.v.a.t5 {
    public static final PaymentQuery INSTANCE = new PaymentQuery();

    @Override
    public final void a(e.v.a.s5 query) {
        query.c("Payment");
        e.v.b.a.f_2 paymentQuery = new e.v.a.l6(query.a);
        paymentQuery.b("errorMessage");
        paymentQuery.b("checkout");
        // Each opened brace is closed in reverse order further down; moving any append breaks the
        // query text.
        paymentQuery.a.append('{');
        e.v.b.a.f_2 checkoutQuery = new e.v.a.v1(paymentQuery.a);
        checkoutQuery.b("order");
        checkoutQuery.a.append('{');
        e.v.b.a.f_2 orderQuery = new e.v.a.e6(checkoutQuery.a);
        orderQuery.b("processedAt");
        orderQuery.b("orderNumber");
        orderQuery.b("totalPriceV2");
        orderQuery.a.append('{');
        orderQuery.a.append("amount").append(',').append("currencyCode");
        orderQuery.a.append('}');
        checkoutQuery.a.append('}');
        checkoutQuery.b("orderStatusUrl");
        checkoutQuery.b("ready");
        paymentQuery.a.append('}');
        query.a.append('}');
    }
}
