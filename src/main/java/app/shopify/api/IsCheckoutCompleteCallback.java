package app.shopify.api;

import android.text.TextUtils;

import storefront.b_2;
import storefront.g0;
import storefront.o7;
import storefront.p7;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reports whether a checkout has finished. A checkout counts as complete only when it carries a
 * non-empty orderStatusUrl.
 */
public final class IsCheckoutCompleteCallback implements Function1 {

    public final p7 builder;
    public final ResultCallback2 callback;

    public IsCheckoutCompleteCallback(p7 builder, ResultCallback2 callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        p7 builder = this.builder;
        ResultCallback2 callback = this.callback;
        b_2 response = (b_2) o;

        if(response instanceof b_2.b_3) {

            // GraphQL errors are reported before the callback gets false. A missing payload or
            // node gives false without a report.
            if(((b_2.b_3) response).a.a) {
                ErrorReporter.report(builder, response, "Shopify", "isCheckoutComplete");
                callback.onResult(false);
            } else {
                if(((b_2.b_3) response).a.b_5 == null || ((o7) ((b_2.b_3) response).a.b_5).n() == null) {
                    callback.onResult(false);
                } else {
                    g0 checkout = (g0) ((o7) ((b_2.b_3) response).a.b_5).n();
                    // TextUtils.isEmpty treats both null and "" as not complete.
                    if(checkout != null && !TextUtils.isEmpty((String) checkout.get("orderStatusUrl"))) {
                        callback.onResult(true);
                    } else {
                        callback.onResult(false);
                    }
                }
            }
        } else {
            ErrorReporter.report(builder, response, "Shopify", "isCheckoutComplete");
            callback.onResult(false);
        }
        return Unit.INSTANCE;
    }
}
