/*
 * Handles the discount code removal mutation. On success it replaces the application's current
 * checkout with the one returned and calls back true. Any GraphQL error, checkout user error or
 * failed call is reported through ErrorReporter and answered with false, which leaves the stored
 * checkout as it was.
 */
package app.shopify.api;

import com.belrito.BelritoApplication;

import com.shopify.buy3.GraphCallResult;
import storefront.Mutation;
import storefront.MutationQuery;

public final class RemoveDiscountCodeHandler implements kotlin.jvm.functions.Function1 {
    public final MutationQuery client;
    public final ResultCallback2 callback;

    @Override
    public final Object invoke(Object result) {
        GraphCallResult it = (GraphCallResult)result;
        if (it instanceof GraphCallResult.Success) {
            GraphCallResult.Success success = (GraphCallResult.Success)it;
            // GraphQL errors (with no data) and user errors arrive in a successful response, so they
            // are checked before the checkout is taken.
            if (success.getResponse().getHasErrors() || !((Mutation)success.getResponse().getData()).getCheckoutDiscountCodeRemove().getCheckoutUserErrors().isEmpty()) {
                ErrorReporter.report(client, it, "Shopify", "removeDiscountCode");
                callback.onResult(false);
            } else {
                // The stored checkout is replaced before the callback runs, so the callback
                // already sees the checkout without the code.
                BelritoApplication.instance.checkout = ((Mutation)success.getResponse().getData()).getCheckoutDiscountCodeRemove().getCheckout();
                callback.onResult(true);
            }
        } else {
            ErrorReporter.report(client, it, "Shopify", "removeDiscountCode");
            callback.onResult(false);
        }

        return kotlin.Unit.INSTANCE;
    }

    public RemoveDiscountCodeHandler(MutationQuery client, ResultCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }
}
