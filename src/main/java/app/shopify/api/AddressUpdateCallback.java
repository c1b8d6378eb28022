/*
 * Turns the result of a shipping-address update on a checkout into one callback call. A transport
 * failure, GraphQL errors, checkout user errors and any exception while reading the reply are each
 * reported and passed on as false, with a message where one exists. Only a clean reply stores the
 * returned checkout and passes it on as true.
 */
package app.shopify.api;

import app.store.data.helper.CheckoutHelper;
import java.util.List;
import com.shopify.buy3.GraphCallResult;
import storefront.Checkout;
import storefront.CheckoutUserError;
import storefront.Mutation;
import storefront.MutationQuery;

/**
 * Handles the result of a checkoutShippingAddressUpdateV2 mutation: the checkout with its new
 * shipping address becomes the app's and goes to the callback, or the first error message does.
 */
public final class AddressUpdateCallback implements kotlin.jvm.functions.Function1 {
    public final MutationQuery client;
    public final ResultCallback2 callback;

    public AddressUpdateCallback(MutationQuery client, ResultCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        // This cast sits outside the try, so a result of any other type throws to the caller.
        GraphCallResult it = (GraphCallResult) result;
        if (it instanceof GraphCallResult.Success) {
            try {
                Mutation data = (Mutation) ((GraphCallResult.Success) it).getResponse().getData();
                // GraphQL errors are checked before user errors, so the message sent on is the
                // first top-level error.
                if (((GraphCallResult.Success) it).getResponse().getHasErrors()) {
                    ErrorReporter.report(client, it, "Shopify", "updateShippingAddress");
                    callback.onResult(false, ((com.shopify.graphql.support.Error) ((GraphCallResult.Success) it).getResponse().getErrors().get(0)).message());
                } else if (!((List) data.getCheckoutShippingAddressUpdateV2().getCheckoutUserErrors()).isEmpty()) {
                    ErrorReporter.report(client, it, "Shopify", "updateShippingAddress");
                    callback.onResult(false, ((CheckoutUserError) data.getCheckoutShippingAddressUpdateV2().getCheckoutUserErrors().get(0)).getMessage());
                } else {
                    Checkout checkout = data.getCheckoutShippingAddressUpdateV2().getCheckout();
                    // The checkout is stored before the callback runs, so the callback already
                    // sees the new address.
                    CheckoutHelper.updateCheckout(checkout);
                    callback.onResult(true, checkout);
                }
            } catch (Exception e) {
                // Exceptions such as a missing payload end here with false and no message.
                ErrorReporter.report(client, it, "Shopify", "updateShippingAddress");
                callback.onResult(false);
            }
        } else {
            ErrorReporter.report(client, it, "Shopify", "updateShippingAddress");
            callback.onResult(false, ((GraphCallResult.Failure) it).getError().getMessage());
        }
        // Function1 must return a value, so Unit is returned on every path.
        return kotlin.Unit.INSTANCE;
    }
}
