/*
 * Maps a checkout node query result to true while the checkout's available shipping rates are not
 * yet ready.
 */
package app.shopify.api;

import com.shopify.buy3.GraphCallResult;
import storefront.Checkout;
import storefront.QueryRoot;

public final class CheckoutReadyMapper implements kotlin.jvm.functions.Function1 {
    public final ResultCallback2 callback;

    // Returns true while the checkout is not ready yet
    @Override
    public final Object invoke(Object result) {
        GraphCallResult it = (GraphCallResult)result;
        Boolean notReady;
        try {
            // A failed call or any null along this path throws here, and the catch then tells the
            // callback false and yields false.
            notReady = !((Checkout)((QueryRoot)((GraphCallResult.Success)it).getResponse().getData()).getNode()).getAvailableShippingRates().getReady();
        } catch (Exception e) {
            callback.onResult(false);
            notReady = Boolean.FALSE;
        }

        return notReady;
    }

    public CheckoutReadyMapper(ResultCallback2 callback) {
        this.callback = callback;
    }
}
