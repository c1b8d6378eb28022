/*
 * Turns the result of a customer addresses query into one ResultCallback call. Transport failures,
 * GraphQL errors, a missing address connection and any exception while reading the response all
 * log the query under "getCustomerAddresses" and report false. Otherwise the address nodes are
 * collected into a list in edge order and sent with true.
 */
package app.shopify.api;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.shopify.buy3.GraphCallResult;
import storefront.Address;
import storefront.MailingAddressConnection;
import storefront.MailingAddressEdge;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

public final class CustomerAddressesHandler implements Function1
{
    public final QueryRootQuery builder;
    public final ResultCallback callback;
    
    public CustomerAddressesHandler(final QueryRootQuery builder, final ResultCallback callback) {
        this.builder = builder;
        this.callback = callback;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final GraphCallResult response = (GraphCallResult)o;
        if (response instanceof GraphCallResult.Success) {
            final GraphCallResult.Success value = (GraphCallResult.Success)response;
            // The try covers the whole Success path, so a null customer or any other exception
            // while reading the data ends in onResult(false) with no message.
            try {
                if (value.getResponse().getHasErrors()) {
                    ErrorReporter.report(builder, response, "Shopify", "getCustomerAddresses");
                    callback.onResult(false, ((com.shopify.graphql.support.Error)value.getResponse().getErrors().get(0)).message());
                }
                else {
                    final MailingAddressConnection addresses = ((QueryRoot)value.getResponse().getData()).getCustomer().getAddresses();
                    final ArrayList<Address> list = new ArrayList<>();
                    // A null connection is reported as a failure, while an empty connection still
                    // succeeds with an empty list.
                    if (addresses != null) {
                        for (final MailingAddressEdge edge : addresses.getEdges()) {
                            list.add(edge.getNode());
                        }
                        callback.onResult(true, list);
                    }
                    else {
                        ErrorReporter.report(builder, response, "Shopify", "getCustomerAddresses");
                        // Passes an array that holds one null, so the callback receives exactly
                        // one null argument rather than none.
                        callback.onResult(false, new Object[] { null });
                    }
                }
            }
            catch (Exception exception) {
                ErrorReporter.report(builder, response, "Shopify", "getCustomerAddresses");
                callback.onResult(false);
            }
        }
        else {
            ErrorReporter.report(builder, response, "Shopify", "getCustomerAddresses");
            callback.onResult(false, ((GraphCallResult.Failure)response).getError().getMessage());
        }
        return Unit.INSTANCE;
    }
}
