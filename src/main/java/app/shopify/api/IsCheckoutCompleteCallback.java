/*
 * Decides from a checkout-node query whether that checkout is complete and passes only a boolean
 * to ResultCallback2. A checkout counts as complete when its order status URL is non-empty. Call
 * failures and GraphQL errors are reported through ErrorReporter, while missing data or a missing
 * node give false without a report.
 */
package app.shopify.api;

import android.text.TextUtils;

import com.shopify.buy3.GraphCallResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import storefront.Checkout;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

public final class IsCheckoutCompleteCallback implements Function1 {

    public final QueryRootQuery builder;
    public final ResultCallback2 callback;

    public IsCheckoutCompleteCallback(QueryRootQuery builder, ResultCallback2 callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        GraphCallResult response = (GraphCallResult) o;

        if(response instanceof GraphCallResult.Success) {

            if(((GraphCallResult.Success) response).getResponse().getHasErrors()) {
                ErrorReporter.report(builder, response, "Shopify", "isCheckoutComplete");
                callback.onResult(false);
            } else {
                // Null data and a null node both end in false with no report, unlike a failed
                // call.
                if(((GraphCallResult.Success) response).getResponse().getData() == null || ((QueryRoot) ((GraphCallResult.Success) response).getResponse().getData()).getNode() == null) {
                    callback.onResult(false);
                } else {
                    Checkout checkout = (Checkout) ((QueryRoot) ((GraphCallResult.Success) response).getResponse().getData()).getNode();
                    // TextUtils.isEmpty treats both null and "" as not complete, so only a real
                    // order status URL gives true.
                    if(checkout != null && !TextUtils.isEmpty(checkout.getOrderStatusUrl())) {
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
