/*
 * Handles a customer address query and passes one address to the callback. It prefers the
 * customer's default address and falls back to the first edge of the addresses connection. With
 * neither, it reports and gives false with a single null argument. GraphQL errors give false with
 * the first error's message, a failed call gives false with the failure's message, and an
 * exception while reading the response gives false with no argument.
 */
package app.shopify.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.shopify.buy3.GraphCallResult;
import storefront.Address;
import storefront.MailingAddressConnection;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

public final class CustomerDefaultAddressHandler implements Function1 {
    public final QueryRootQuery client;
    public final ResultCallback2 callback;

    public CustomerDefaultAddressHandler(QueryRootQuery client, ResultCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        GraphCallResult it = (GraphCallResult)object;
        if (it instanceof GraphCallResult.Success) {
            try {
                if (((GraphCallResult.Success)it).getResponse().getHasErrors()) {
                    ErrorReporter.report(client, it, "Shopify", "getCustomerDefaultAddress");
                    // Only the first error's message is passed on; an empty error list would make
                    // get(0) throw, and the catch would then report false with no message.
                    callback.onResult(false, ((com.shopify.graphql.support.Error)((GraphCallResult.Success)it).getResponse().getErrors().get(0)).message());
                } else {
                    // A null data or customer throws here and ends in the catch rather than in the
                    // null-address fallback.
                    Address address = ((QueryRoot)((GraphCallResult.Success)it).getResponse().getData()).getCustomer().getDefaultAddress();
                    if (address != null) {
                        callback.onResult(true, address);
                    } else {
                        MailingAddressConnection addressConnection = ((QueryRoot)((GraphCallResult.Success)it).getResponse().getData()).getCustomer().getAddresses();
                        if (addressConnection != null && !addressConnection.getEdges().isEmpty()) {
                            callback.onResult(true, addressConnection.getEdges().get(0).getNode());
                        } else {
                            ErrorReporter.report(client, it, "Shopify", "getCustomerDefaultAddress");
                            // This passes a one-element array holding null, unlike the catch,
                            // which passes no arguments at all.
                            callback.onResult(false, new Object[]{null});
                        }
                    }
                }
            } catch (Exception e) {
                ErrorReporter.report(client, it, "Shopify", "getCustomerDefaultAddress");
                callback.onResult(false);
            }
        } else {
            ErrorReporter.report(client, it, "Shopify", "getCustomerDefaultAddress");
            // Any result that is not a Success is read as a Failure to get its error message.
            callback.onResult(false, ((GraphCallResult.Failure)it).getError().getMessage());
        }
        return Unit.INSTANCE;
    }
}
