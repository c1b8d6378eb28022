/*
 * Turns the GraphQL result of a payment-completion query into a ResultCallback2 call. Before
 * calling back false, every failure path reports the response to ErrorReporter under
 * "completeOrderPayment", using the payment ID converted to a query. A message is passed along
 * when one is available. Success needs no GraphQL errors and a Payment node whose error message is
 * empty.
 */
package app.shopify.api;

import android.text.TextUtils;

import app.util.ShopifyConverter;
import com.shopify.buy3.GraphCallResult;
import storefront.Payment;
import storefront.QueryRoot;

public final class CompleteOrderCallback implements kotlin.jvm.functions.Function1 {
    public final com.shopify.graphql.support.ID paymentId;
    public final ResultCallback2 callback;

    public CompleteOrderCallback(com.shopify.graphql.support.ID paymentId, ResultCallback2 callback) {
        this.paymentId = paymentId;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {


        GraphCallResult response = (GraphCallResult) result;
        if (response instanceof GraphCallResult.Success) {
            try {
                // When getHasErrors() is set, the text of the first entry in getErrors() becomes
                // the message. An empty getErrors() throws, which lands in the catch as a failure
                // with no message.
                if (((GraphCallResult.Success) response).getResponse().getHasErrors()) {
                    ErrorReporter.report(ShopifyConverter.asQuery(paymentId), response, "Shopify", "completeOrderPayment");
                    callback.onResult(false, ((com.shopify.graphql.support.Error) ((GraphCallResult.Success) response).getResponse().getErrors().get(0)).message());
                } else {
                    // The node is cast to Payment without a check. Null data, another node type or
                    // a null node makes this line or the next throw into the catch, which fails
                    // with no message.
                    Payment payment = (Payment) ((QueryRoot) ((GraphCallResult.Success) response).getResponse().getData()).getNode();

                    // TextUtils.isEmpty treats both null and "" as no error, so either one
                    // completes the payment with true.
                    if (!TextUtils.isEmpty(payment.getErrorMessage())) {
                        ErrorReporter.report(ShopifyConverter.asQuery(paymentId), response, "Shopify", "completeOrderPayment");
                        callback.onResult(false, payment.getErrorMessage());
                    } else {
                        callback.onResult(true);
                    }
                }
            }catch (Exception e) {
                ErrorReporter.report(ShopifyConverter.asQuery(paymentId), response, "Shopify", "completeOrderPayment");
                callback.onResult(false);
            }
        }else {
            ErrorReporter.report(ShopifyConverter.asQuery(paymentId), response, "Shopify", "completeOrderPayment");
            // A Failure carries no response data, so the message comes from its error instead.
            callback.onResult(false, ((GraphCallResult.Failure) response).getError().getMessage());
        }

        return kotlin.Unit.INSTANCE;
    }
}
