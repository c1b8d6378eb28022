package app.shopify.api;

import app.dialog.AppHelper;

import com.belrito.BelritoApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads a checkout by id into the shared app state, or resets the stored checkout on any failure.
 */
public final class CheckoutByIdHandler implements Function1 {
    public final e.v.a.p7 client;
    public final ResultCallback2 callback;

    public CheckoutByIdHandler(e.v.a.p7 client, ResultCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        e.v.a.p7 client = this.client;
        ResultCallback2 callback = this.callback;
        e.v.a.b_2 it = (e.v.a.b_2)object;
        if (it instanceof e.v.a.b_2.b_3) {
            // Here the callback fires before the reset, while the other failure branches reset
            // first.
            if (((e.v.a.b_2.b_3)it).a.a) {
                ErrorReporter.report(client, it, "Shopify", "getCheckoutById");
                callback.onResult(false);
                AppHelper.resetCheckout();
            } else if (((e.v.a.b_2.b_3)it).a.b_5 != null && ((e.v.a.o7)((e.v.a.b_2.b_3)it).a.b_5).n() != null) {
                BelritoApplication.noRecommendedView.checkout = (e.v.a.g0)((e.v.a.o7)((e.v.a.b_2.b_3)it).a.b_5).n();
                callback.onResult(true);
            } else {
                ErrorReporter.report(client, it, "Shopify", "getCheckoutById");
                AppHelper.resetCheckout();
                callback.onResult(false);
            }
        } else {
            ErrorReporter.report(client, it, "Shopify", "getCheckoutById");
            AppHelper.resetCheckout();
            callback.onResult(false);
        }
        return Unit.INSTANCE;
    }
}
