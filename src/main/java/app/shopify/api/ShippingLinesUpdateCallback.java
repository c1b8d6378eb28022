/*
 * Handles the result of the checkoutShippingLineUpdate mutation and turns it into one
 * ResultCallback2 call. A clean response that has a checkout updates CheckoutHelper, applies the
 * checkout's gift cards and replaces BelritoApplication.instance.checkout before returning true.
 * GraphQL errors, checkout user errors, a missing checkout, exceptions and call failures each
 * report through ErrorReporter and call back false, with the first error message where one exists.
 */
package app.shopify.api;

import com.belrito.BelritoApplication;

import java.util.List;

import app.store.data.helper.CheckoutHelper;
import app.util.CheckoutUtils;
import com.shopify.buy3.GraphCallResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import storefront.Checkout;
import storefront.CheckoutUserError;
import storefront.Mutation;
import storefront.MutationQuery;

public final class ShippingLinesUpdateCallback implements Function1 {

    public final MutationQuery builder;
    public final ResultCallback2 callback;

    public ShippingLinesUpdateCallback(MutationQuery builder, ResultCallback2 callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        GraphCallResult response = (GraphCallResult) o;

        // GraphCallResult.Success carries a parsed response. Every other GraphCallResult is cast to
        // GraphCallResult.Failure in the else branch and read as the failure.
        if(response instanceof GraphCallResult.Success) {
            try {
                if(((GraphCallResult.Success) response).getResponse().getHasErrors()) {
                    ErrorReporter.report(builder, response, "Shopify", "updateShippingLines");
                    callback.onResult(false, ((com.shopify.graphql.support.Error) ((GraphCallResult.Success) response).getResponse().getErrors().get(0)).message());
                } else if (!((List) ((Mutation) ((GraphCallResult.Success) response).getResponse().getData()).getCheckoutShippingLineUpdate().getCheckoutUserErrors()).isEmpty()) {
                    ErrorReporter.report(builder, response, "Shopify", "updateShippingLines");
                    callback.onResult(false, ((CheckoutUserError) ((List) ((Mutation) ((GraphCallResult.Success) response).getResponse().getData()).getCheckoutShippingLineUpdate().getCheckoutUserErrors()).get(0)).getMessage());
                } else {
                    Checkout checkout = ((Mutation) ((GraphCallResult.Success) response).getResponse().getData()).getCheckoutShippingLineUpdate().getCheckout();
                    if(checkout != null) {
                        CheckoutHelper.updateCheckout(checkout);
                        CheckoutUtils.applyGiftCards(checkout.getAppliedGiftCards());
                        // The stored checkout is replaced only after CheckoutHelper and the gift
                        // cards have seen it. Mutations built later read their checkout id from
                        // this field.
                        BelritoApplication.instance.checkout = checkout;
                        callback.onResult(true);
                    } else {
                        // A missing checkout fails with an empty message, and here the callback
                        // runs before the report, the reverse of the other branches.
                        callback.onResult(false, "");
                        ErrorReporter.report(builder, response, "Shopify", "updateShippingLines");
                    }
                }

            } catch (Exception ex) {
                // Any exception while reading the payload ends in false with no message, for
                // example a null getCheckoutShippingLineUpdate result.
                ErrorReporter.report(builder, response, "Shopify", "updateShippingLines");
                callback.onResult(false);
            }
        } else {
            ErrorReporter.report(builder, response, "Shopify", "updateShippingLines");
            callback.onResult(false, ((GraphCallResult.Failure) response).getError().getMessage());
        }
        return Unit.INSTANCE;
    }
}
