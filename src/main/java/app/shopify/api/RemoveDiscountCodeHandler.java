package app.shopify.api;

import com.belrito.BelritoApplication;

import java.util.List;

/**
 * Handles checkoutDiscountCodeRemove and stores the updated checkout on success.
 */
public final class RemoveDiscountCodeHandler implements kotlin.jvm.functions.Function1 {
    public final e.v.a.p5 client;
    public final ResultCallback2 callback;

    @Override
    public final Object invoke(Object result) {
        e.v.a.p5 client = this.client;
        ResultCallback2 callback = this.callback;
        e.v.a.b_2 it = (e.v.a.b_2)result;
        if (it instanceof e.v.a.b_2.b_3) {
            e.v.a.b_2.b_3 success = (e.v.a.b_2.b_3)it;
            // User errors arrive in a successful response, so they are checked before the checkout
            // is taken.
            if (!((List)((e.v.a.a1)((e.v.a.o5)success.a.b_5).get("checkoutDiscountCodeRemove")).get("checkoutUserErrors")).isEmpty()) {
                ErrorReporter.logGraphError(client, it, "Shopify", "removeDiscountCode");
                callback.onResult(false);
            } else {
                // The app-wide checkout is replaced only when no user errors were returned.
                BelritoApplication.instance.checkout = (e.v.a.g0)((e.v.a.a1)((e.v.a.o5)success.a.b_5).get("checkoutDiscountCodeRemove")).get("checkout");
                callback.onResult(true);
            }
        } else {
            // Transport-level failures are logged the same way as user errors.
            ErrorReporter.logGraphError(client, it, "Shopify", "removeDiscountCode");
            callback.onResult(false);
        }

        return kotlin.Unit.INSTANCE;
    }

    public RemoveDiscountCodeHandler(e.v.a.p5 client, ResultCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }
}
