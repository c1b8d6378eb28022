package app.shopify.api;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reads the customer's addresses from the response and passes the list of address nodes to the
 * callback.
 */
public final class CustomerAddressesHandler implements Function1
{
    public final e.v.a.p7 builder;
    public final ResultCallback callback;
    
    public CustomerAddressesHandler(final e.v.a.p7 builder, final ResultCallback callback) {
        this.builder = builder;
        this.callback = callback;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final e.v.a.p7 builder = this.builder;
        final ResultCallback callback = this.callback;
        final e.v.a.b_2 productResponse = (e.v.a.b_2)o;
        if (productResponse instanceof e.v.a.b_2.b_3) {
            final e.v.a.b_2.b_3 value = (e.v.a.b_2.b_3)productResponse;
            try {
                if (value.a.a) {
                    ErrorLogger.log(builder, productResponse, "Shopify", "getCustomerAddresses");
                    callback.onResult(false, ((com.shopify.graphql.support.Error)value.a.c.get(0)).message());
                }
                else {
                    final e.v.a.q4 addresses = (e.v.a.q4)((e.v.a.o7)value.a.b_5).m().get("addresses");
                    final ArrayList<e.v.a.p4> list = new ArrayList<>();
                    // A null addresses field is a failure whose single argument is null; an empty
                    // connection gives success with an empty list.
                    if (addresses != null) {
                        for (final e.v.a.t4 edge : addresses.m()) {
                            // Each edge contributes its "node" in order; the list is never null on
                            // success.
                            list.add((e.v.a.p4)edge.get("node"));
                        }
                        callback.onResult(true, list);
                    }
                    else {
                        ErrorLogger.log(builder, productResponse, "Shopify", "getCustomerAddresses");
                        callback.onResult(false, new Object[] { null });
                    }
                }
            }
            catch (Exception exception) {
                ErrorLogger.log(builder, productResponse, "Shopify", "getCustomerAddresses");
                callback.onResult(false);
            }
        }
        else {
            ErrorLogger.log(builder, productResponse, "Shopify", "getCustomerAddresses");
            callback.onResult(false, ((e.v.a.b_2.a)productResponse).a.getMessage());
        }
        return Unit.INSTANCE;
    }
}
