/*
 * Turns the result of the customerAddressCreate mutation into one call on the callback. A failed
 * call, a GraphQL error or a customer user error gives false with the first error message. Success
 * gives true with the new address. Each failure path reports the mutation through ErrorReporter
 * before calling back. On success the created address is also added to the session, after the
 * callback has run.
 */
package app.shopify.api;

import app.dialog.SessionManager;
import java.util.List;
import com.shopify.buy3.GraphCallResult;
import storefront.CustomerUserError;
import storefront.Mutation;
import storefront.MutationQuery;

public final class AddressCreateCallback implements kotlin.jvm.functions.Function1 {
    /**
     * The mutation that was sent, passed to ErrorReporter together with the result on every
     * failure path.
     */
    public final MutationQuery client;
    public final ResultCallback2 callback;

    @Override
    public final Object invoke(Object result) {
        GraphCallResult it = (GraphCallResult)result;
        if (it instanceof GraphCallResult.Success) {
            try {
                // Top-level GraphQL errors are checked before the mutation data is read, and only
                // the first error's message reaches the callback.
                if (((GraphCallResult.Success)it).getResponse().getHasErrors()) {
                    ErrorReporter.report(client, it, "Shopify", "customerAddressCreate");
                    callback.onResult(false, ((com.shopify.graphql.support.Error)((GraphCallResult.Success)it).getResponse().getErrors().get(0)).message());
                } else if (!((List)((Mutation)((GraphCallResult.Success)it).getResponse().getData()).getCustomerAddressCreate().getCustomerUserErrors()).isEmpty()) {
                    ErrorReporter.report(client, it, "Shopify", "customerAddressCreate");
                    callback.onResult(false, ((CustomerUserError)((List)((Mutation)((GraphCallResult.Success)it).getResponse().getData()).getCustomerAddressCreate().getCustomerUserErrors()).get(0)).getMessage());
                } else {
                    // The callback runs before the address is added to the session, so a callback
                    // that reads the session right away will not see the new address yet.
                    callback.onResult(true, ((Mutation)((GraphCallResult.Success)it).getResponse().getData()).getCustomerAddressCreate().getCustomerAddress());
                    SessionManager.getInstance().addAddress(((Mutation)((GraphCallResult.Success)it).getResponse().getData()).getCustomerAddressCreate().getCustomerAddress());
                }
            } catch (Exception e) {
                // Any exception while reading the response, such as a failed cast or a null along
                // the data path, ends in a plain false with no message.
                ErrorReporter.report(client, it, "Shopify", "customerAddressCreate");
                callback.onResult(false);
            }
        } else {
            ErrorReporter.report(client, it, "Shopify", "customerAddressCreate");
            // A failed call has no response to read, so the message comes from the call's error
            // instead.
            callback.onResult(false, ((GraphCallResult.Failure)it).getError().getMessage());
        }

        // Function1 must return a value, and Unit stands for no result.
        return kotlin.Unit.INSTANCE;
    }

    public AddressCreateCallback(MutationQuery client, ResultCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }
}
