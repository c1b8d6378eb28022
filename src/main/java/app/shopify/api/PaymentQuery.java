/*
 * Node selection for a Payment: its error message and its checkout's ready flag, order status URL
 * and order. The order includes its number, processing time and total price with currency.
 */
package app.shopify.api;

public final class PaymentQuery implements storefront.NodeSelectionBlock {
    public static final PaymentQuery INSTANCE = new PaymentQuery();

    @Override
    public final void apply(storefront.NodeQuery query) {
        query.onPayment(paymentQuery -> paymentQuery.selectErrorMessage().selectCheckout(checkoutQuery -> checkoutQuery
                .selectOrder(orderQuery -> orderQuery.selectProcessedAt().selectOrderNumber()
                        .selectTotalPriceV2(money -> money.selectAmount().selectCurrencyCode()))
                .selectOrderStatusUrl().selectReady()));
    }
}
