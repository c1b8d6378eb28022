package app.shopify.api;

import android.text.TextUtils;

import app.util.ShopifyConverter;

/**
 * Answers the callback once per response. Every failure is reported under completeOrderPayment
 * before the callback is told false.
 */
public final class CompleteOrderCallback implements kotlin.jvm.functions.Function1 {
    public final com.shopify.graphql.support.ID client;
    public final ResultCallback2 callback;

    public CompleteOrderCallback(com.shopify.graphql.support.ID client, ResultCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object response) {
        com.shopify.graphql.support.ID client = this.client;

        ResultCallback2 callback = this.callback;

        e.v.a.b_2 response2 = (e.v.a.b_2) response;
        if (response2 instanceof e.v.a.b_2.b_3) {
            try {
                // When a.a is set, the text of the first entry in a.c becomes the message. An
                // empty a.c throws, which lands in the catch as a failure with no message.
                if (((e.v.a.b_2.b_3) response2).a.a) {
                    ErrorReporter.report(ShopifyConverter.asQuery(client), response2, "Shopify", "completeOrderPayment");
                    callback.onResult(false, ((com.shopify.graphql.support.Error) ((e.v.a.b_2.b_3) response2).a.c.get(0)).message());
                } else {
                    com.shopify.graphql.support.AbstractResponse checkoutErrors = (e.v.a.k6) ((e.v.a.o7) ((e.v.a.b_2.b_3) response2).a.b_5).n();

                    // A non-empty errorMessage fails the call even though the request itself
                    // succeeded. TextUtils treats null and "" alike.
                    if (!TextUtils.isEmpty((String) checkoutErrors.get("errorMessage"))) {
                        ErrorReporter.report(ShopifyConverter.asQuery(client), response2, "Shopify", "completeOrderPayment");
                        callback.onResult(false, (String) checkoutErrors.get("errorMessage"));
                    } else {
                        callback.onResult(true);
                    }
                }
            }catch (Exception e) {
                ErrorReporter.report(ShopifyConverter.asQuery(client), response2, "Shopify", "completeOrderPayment");
                callback.onResult(false);
            }
        }else {
            ErrorReporter.report(ShopifyConverter.asQuery(client), response2, "Shopify", "completeOrderPayment");
            callback.onResult(false, ((e.v.a.b_2.a) response2).a.getMessage());
        }

        return kotlin.Unit.INSTANCE;
    }
}
