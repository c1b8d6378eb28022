/*
 * Predicate over a discount-code-apply mutation result that returns true only while the returned
 * checkout is not yet ready. A null result, a failed call, or a null anywhere along the path from
 * response to checkout gives false rather than an exception.
 */
package app.shopify.api;

import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.GraphResponse;
import storefront.Mutation;

public final class CheckoutPendingPredicate implements kotlin.jvm.functions.Function1 {
    public static final CheckoutPendingPredicate INSTANCE;

    @Override
    public final Object invoke(Object result) {
        GraphCallResult it = (GraphCallResult)result;
        if (it != null) {
            if (it instanceof GraphCallResult.Success) {
                GraphResponse response = ((GraphCallResult.Success)it).getResponse();
                // Each link from the response down to the checkout is null-checked in order, so
                // getReady is only read on a present checkout.
                if (response != null && ((GraphCallResult.Success)it).getResponse().getData() != null && ((Mutation)((GraphCallResult.Success)it).getResponse().getData()).getCheckoutDiscountCodeApplyV2() != null && ((Mutation)((GraphCallResult.Success)it).getResponse().getData()).getCheckoutDiscountCodeApplyV2().getCheckout() != null) {
                    // Pending is the negation of the checkout's ready flag.
                    return !((Mutation)((GraphCallResult.Success)it).getResponse().getData()).getCheckoutDiscountCodeApplyV2().getCheckout().getReady();
                }
            }

            return Boolean.FALSE;
        } else {
            return Boolean.FALSE;
        }
    }

    static {
        CheckoutPendingPredicate instance = new CheckoutPendingPredicate();
        // Single shared instance, which is enough because the class holds no state.
        INSTANCE = instance;
    }
}
