package app.shopify.api;

import com.belrito.BelritoApplication;

import java.util.List;

import app.store.data.helper.CheckoutHelper;
import storefront.b_2;
import storefront.c2;
import storefront.g0;
import storefront.o5;
import storefront.p5;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles the response to the shipping-lines update. The callback always receives exactly one
 * result: success with no values, or failure with an optional message.
 */
public final class ShippingLinesUpdateCallback implements Function1 {

    public final p5 builder;
    public final ResultCallback2 callback;

    public ShippingLinesUpdateCallback(p5 builder, ResultCallback2 callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        p5 builder = this.builder;
        ResultCallback2 callback = this.callback;
        b_2 response = (b_2) o;

        // b_2.b_3 carries a parsed response. Every other b_2 is cast to b_2.a in the else branch
        // and read as the failure.
        if(response instanceof b_2.b_3) {
            try {
                // GraphQL-level errors are checked first. Only the first error's message goes to
                // the caller.
                if(((b_2.b_3) response).a.a) {
                    ErrorReporter.report(builder, response, "Shopify", "updateShippingLines");
                    callback.onResult(false, ((com.shopify.graphql.support.Error) ((b_2.b_3) response).a.c.get(0)).message());
                } else if (!((List) ((o5) ((b_2.b_3) response).a.b_5).t().get("checkoutUserErrors")).isEmpty()) {
                    ErrorReporter.report(builder, response, "Shopify", "updateShippingLines");
                    callback.onResult(false, ((c2) ((List) ((o5) ((b_2.b_3) response).a.b_5).t().get("checkoutUserErrors")).get(0)).m());
                } else {
                    g0 checkout = ((o5) ((b_2.b_3) response).a.b_5).t().m();
                    // On success the stored checkout and its items are refreshed, then the
                    // application-wide checkout is replaced. This happens before the callback
                    // runs, so the callback sees the new state.
                    if(checkout != null) {
                        CheckoutHelper.updateCheckout(checkout);
                        CheckoutHelper.updateCheckoutItems(checkout.m());
                        BelritoApplication.instance.checkout = checkout;
                        callback.onResult(true);
                    } else {
                        callback.onResult(false, "");
                        ErrorReporter.report(builder, response, "Shopify", "updateShippingLines");
                    }
                }

            } catch (Exception ex) {
                ErrorReporter.report(builder, response, "Shopify", "updateShippingLines");
                callback.onResult(false);
            }
        } else {
            ErrorReporter.report(builder, response, "Shopify", "updateShippingLines");
            callback.onResult(false, ((b_2.a) response).a.getMessage());
        }
        return Unit.INSTANCE;
    }
}
