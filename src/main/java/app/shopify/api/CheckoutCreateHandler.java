/*
 * Handles the result of the checkoutCreate mutation. A successful call with no GraphQL errors and
 * an empty checkoutUserErrors list makes the new checkout the application's current one, sends a
 * checkout-created event and sets up discount state before the callback gets true. Every other
 * outcome, including any exception while reading the response, is reported with the mutation
 * builder and ends with false.
 */
package app.shopify.api;

import app.extra.checkout.discount.DiscountHelper;
import app.dialog.AnalyticsTracker;
import app.dialog.AppHelper;
import app.shopify.core.util.CheckoutCallback;

import com.belrito.BelritoApplication;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.shopify.buy3.GraphCallResult;
import storefront.Checkout;
import storefront.Mutation;
import storefront.MutationQuery;

public final class CheckoutCreateHandler implements Function1 {
    public final MutationQuery builder;
    public final CheckoutCallback callback;

    public CheckoutCreateHandler(MutationQuery builder, CheckoutCallback callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        GraphCallResult it = (GraphCallResult)object;
        if (it instanceof GraphCallResult.Success) {
            try {
                if (((GraphCallResult.Success)it).getResponse().getHasErrors()) {
                    ErrorReporter.report(builder, it, "Shopify", "createCheckout");
                    callback.onResult(false);
                } else if (!((Mutation)((GraphCallResult.Success)it).getResponse().getData()).getCheckoutCreate().getCheckoutUserErrors().isEmpty()) {
                    ErrorReporter.report(builder, it, "Shopify", "createCheckout");
                    callback.onResult(false);
                } else {
                    Checkout checkout = ((Mutation)((GraphCallResult.Success)it).getResponse().getData()).getCheckoutCreate().getCheckout();
                    // The event gets the decoded checkout id, the number of line-item edges, the
                    // total's currency code and the formatted total amount; if tracking throws,
                    // the checkout is never stored and the catch reports false.
                    AnalyticsTracker.getInstance().trackCheckoutCreated(AppHelper.decodeCheckoutId(checkout.getId()), checkout.getLineItems().getEdges().size(), checkout.getTotalPriceV2().getCurrencyCode().toString(), AppHelper.formatAmount(checkout.getTotalPriceV2().getAmount()));
                    BelritoApplication.instance.checkout = checkout;
                    // With at least one discount application DiscountHelper works from the
                    // checkout; with a null or empty edge list discountApplied is cleared and
                    // discountAmount set to -1.0, so no discount state from before carries over.
                    if (checkout.getDiscountApplications().getEdges() != null && checkout.getDiscountApplications().getEdges().size() > 0) {
                        DiscountHelper.applyDiscounts(checkout);
                    } else {
                        BelritoApplication.instance.discountApplied = false;
                        BelritoApplication.instance.discountAmount = -1.0;
                    }
                    callback.onResult(true);
                }
            } catch (Exception e) {
                ErrorReporter.report(builder, it, "Shopify", "createCheckout");
                callback.onResult(false);
            }
        } else {
            ErrorReporter.report(builder, it, "Shopify", "createCheckout");
            callback.onResult(false);
        }
        return Unit.INSTANCE;
    }
}
