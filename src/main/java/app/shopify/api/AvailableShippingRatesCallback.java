package app.shopify.api;

import android.content.Context;

import app.shopify.core.R;
import app.store.data.helper.CheckoutHelper;
import storefront.b_2;
import storefront.g0;
import storefront.o7;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads the available shipping rates. On success the callback receives the non-empty rate list. An
 * empty or missing list fails with a localized message.
 */
public final class AvailableShippingRatesCallback implements Function1 {

    public final ResultCallback2 callback;
    public final Context context;

    public AvailableShippingRatesCallback(ResultCallback2 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        ResultCallback2 callback = this.callback;
        Context context = this.context;
        b_2 response = (b_2) o;

        if(response instanceof b_2.b_3) {
            try {
                if((((b_2.b_3) response).a.a)) {
                    // Errors are reported against CheckoutHelper.getLastQuery(), because this
                    // callback holds no builder of its own.
                    ErrorReporter.report(CheckoutHelper.getLastQuery(), response, "Shopify", "availableShippingRates");
                    callback.onResult(false, ((com.shopify.graphql.support.Error) ((b_2.b_3) response).a.c.get(0)).message());
                } else {
                    // A null checkout throws in updateCheckout or at m(). The catch then gives
                    // false with no message.
                    g0 checkout = (g0) ((o7) ((b_2.b_3) response).a.b_5).n();
                    // The stored checkout is refreshed even when no rates come back.
                    CheckoutHelper.updateCheckout(checkout);
                    CheckoutHelper.updateCheckoutItems(checkout.m());
                    if(checkout.n() != null
                            && !checkout.n().m().isEmpty()) {
                        callback.onResult(true, checkout.n().m());
                    } else {
                        ErrorReporter.report(CheckoutHelper.getLastQuery(), response, "Shopify", "availableShippingRates");
                        callback.onResult(false, context.getString(R.string.application_alert_message_checkout_no_shipping));
                    }
                }
            } catch (Exception ex) {
                ErrorReporter.report(CheckoutHelper.getLastQuery(), response, "Shopify", "availableShippingRates");
                callback.onResult(false);
            }
        } else {
            ErrorReporter.report(CheckoutHelper.getLastQuery(), response, "Shopify", "availableShippingRates");
            callback.onResult(false, ((b_2.a) response).a.getMessage());
        }

        return Unit.INSTANCE;
    }
}
