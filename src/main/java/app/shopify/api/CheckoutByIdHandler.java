/*
 * Handles the result of a Storefront query that fetches a checkout by id. A successful response
 * with no errors and a non-null data node stores that node as the application's current checkout
 * and gives the callback true. GraphQL errors, a missing data or node, or a failed call are each
 * reported to ErrorReporter with the query, then the stored checkout is reset through
 * AppHelper.resetCheckout and the callback gets false.
 */
package app.shopify.api;

import app.dialog.AppHelper;

import com.belrito.BelritoApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.shopify.buy3.GraphCallResult;
import storefront.Checkout;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

public final class CheckoutByIdHandler implements Function1 {
    public final QueryRootQuery client;
    public final ResultCallback2 callback;

    public CheckoutByIdHandler(QueryRootQuery client, ResultCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        GraphCallResult it = (GraphCallResult)object;
        if (it instanceof GraphCallResult.Success) {
            if (((GraphCallResult.Success)it).getResponse().getHasErrors()) {
                ErrorReporter.report(client, it, "Shopify", "getCheckoutById");
                // In this branch the callback runs before the reset, while the other two failure
                // branches reset first and call back afterwards.
                callback.onResult(false);
                AppHelper.resetCheckout();
            } else if (((GraphCallResult.Success)it).getResponse().getData() != null && ((QueryRoot)((GraphCallResult.Success)it).getResponse().getData()).getNode() != null) {
                // The node is cast straight to Checkout, so the query is expected to select the
                // node as a checkout.
                BelritoApplication.instance.checkout = (Checkout)((QueryRoot)((GraphCallResult.Success)it).getResponse().getData()).getNode();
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
        // Kotlin's Function1 needs a return value, so Unit.INSTANCE is returned on every path.
        return Unit.INSTANCE;
    }
}
