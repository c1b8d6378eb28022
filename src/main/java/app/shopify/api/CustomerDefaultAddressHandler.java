package app.shopify.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Resolves the customer's address, using the default address when set and otherwise the first
 * address in the list.
 */
public final class CustomerDefaultAddressHandler implements Function1 {
    public final e.v.a.p7 client;
    public final ResultCallback2 callback;

    public CustomerDefaultAddressHandler(e.v.a.p7 client, ResultCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        e.v.a.p7 client = this.client;
        ResultCallback2 callback = this.callback;
        e.v.a.b_2 it = (e.v.a.b_2)object;
        if (it instanceof e.v.a.b_2.b_3) {
            try {
                if (((e.v.a.b_2.b_3)it).a.a) {
                    ErrorReporter.report(client, it, "Shopify", "getCustomerDefaultAddress");
                    callback.onResult(false, ((com.shopify.graphql.support.Error)((e.v.a.b_2.b_3)it).a.c.get(0)).message());
                } else {
                    // A null default address is not an error; it falls through to the address
                    // list.
                    e.v.a.p4 address = (e.v.a.p4)((e.v.a.o7)((e.v.a.b_2.b_3)it).a.b_5).m().get("defaultAddress");
                    if (address != null) {
                        callback.onResult(true, address);
                    } else {
                        e.v.a.q4 addressConnection = (e.v.a.q4)((e.v.a.o7)((e.v.a.b_2.b_3)it).a.b_5).m().get("addresses");
                        // An empty or missing list means no address, reported as failure with a
                        // single null argument.
                        if (addressConnection != null && !addressConnection.m().isEmpty()) {
                            callback.onResult(true, (e.v.a.p4)((e.v.a.t4)addressConnection.m().get(0)).get("node"));
                        } else {
                            ErrorReporter.report(client, it, "Shopify", "getCustomerDefaultAddress");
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
            callback.onResult(false, ((e.v.a.b_2.a)it).a.getMessage());
        }
        return Unit.INSTANCE;
    }
}
