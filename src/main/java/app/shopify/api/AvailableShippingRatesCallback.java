/*
 * Handles the result of a checkout-node query for shipping rates and turns it into one
 * ResultCallback2 call. On a response without GraphQL errors it stores the checkout through
 * CheckoutHelper.updateCheckout, applies its gift cards, and returns true with the rate list.
 * Every other path reports to ErrorReporter against CheckoutHelper.getLastQuery() and calls back
 * false, with a message where one is available.
 */
package app.shopify.api;

import android.content.Context;

import app.shopify.core.R;
import app.store.data.helper.CheckoutHelper;
import app.util.CheckoutUtils;
import com.shopify.buy3.GraphCallResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import storefront.Checkout;
import storefront.QueryRoot;

public final class AvailableShippingRatesCallback implements Function1 {

    public final ResultCallback2 callback;
    /**
     * Used only to resolve the localized no-shipping message.
     */
    public final Context context;

    public AvailableShippingRatesCallback(ResultCallback2 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        GraphCallResult response = (GraphCallResult) o;

        if(response instanceof GraphCallResult.Success) {
            try {
                // Only the first GraphQL error's message reaches the callback.
                if((((GraphCallResult.Success) response).getResponse().getHasErrors())) {
                    ErrorReporter.report(CheckoutHelper.getLastQuery(), response, "Shopify", "availableShippingRates");
                    callback.onResult(false, ((com.shopify.graphql.support.Error) ((GraphCallResult.Success) response).getResponse().getErrors().get(0)).message());
                } else {
                    // A null checkout throws in updateCheckout or at getAppliedGiftCards(). The
                    // catch then gives false with no message.
                    Checkout checkout = (Checkout) ((QueryRoot) ((GraphCallResult.Success) response).getResponse().getData()).getNode();
                    // The checkout is stored and its gift cards applied before the rates are
                    // checked, so a checkout with no rates still replaces the stored one.
                    CheckoutHelper.updateCheckout(checkout);
                    CheckoutUtils.applyGiftCards(checkout.getAppliedGiftCards());
                    // Rates count only when the rates object exists and its list has at least one
                    // entry. A null object and an empty list both give the localized no-shipping
                    // message.
                    if(checkout.getAvailableShippingRates() != null
                            && !checkout.getAvailableShippingRates().getShippingRates().isEmpty()) {
                        callback.onResult(true, checkout.getAvailableShippingRates().getShippingRates());
                    } else {
                        ErrorReporter.report(CheckoutHelper.getLastQuery(), response, "Shopify", "availableShippingRates");
                        callback.onResult(false, context.getString(R.string.application_alert_message_checkout_no_shipping));
                    }
                }
            } catch (Exception ex) {
                ErrorReporter.report(CheckoutHelper.getLastQuery(), response, "Shopify", "availableShippingRates");
                callback.onResult(false);
            }
        } else {
            // Any result that is not a Success is treated as GraphCallResult.Failure, and its
            // error message is passed on.
            ErrorReporter.report(CheckoutHelper.getLastQuery(), response, "Shopify", "availableShippingRates");
            callback.onResult(false, ((GraphCallResult.Failure) response).getError().getMessage());
        }

        return Unit.INSTANCE;
    }
}
