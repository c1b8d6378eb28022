package app.shopify.api;

import app.dialog.SessionManager;
import java.util.List;

/**
 * Handles the result of a customerAddressCreate mutation and reports success or the first error
 * message to the callback.
 */
public final class AddressCreateCallback implements kotlin.jvm.functions.Function1 {
    public final e.v.a.p5 client;
    public final ResultCallback2 callback;

    @Override
    public final Object invoke(Object result) {
        e.v.a.p5 client = this.client;
        ResultCallback2 callback = this.callback;
        e.v.a.b_2 it = (e.v.a.b_2)result;
        if (it instanceof e.v.a.b_2.b_3) {
            try {
                // A GraphQL-level error takes priority; only the first error's message is passed
                // on.
                if (((e.v.a.b_2.b_3)it).a.a) {
                    ErrorReporter.logGraphError(client, it, "Shopify", "customerAddressCreate");
                    callback.onResult(false, ((com.shopify.graphql.support.Error)((e.v.a.b_2.b_3)it).a.c.get(0)).message());
                } else if (!((List)((e.v.a.o5)((e.v.a.b_2.b_3)it).a.b_5).u().get("customerUserErrors")).isEmpty()) {
                    ErrorReporter.logGraphError(client, it, "Shopify", "customerAddressCreate");
                    callback.onResult(false, ((e.v.a.m3)((List)((e.v.a.o5)((e.v.a.b_2.b_3)it).a.b_5).u().get("customerUserErrors")).get(0)).m());
                } else {
                    // The callback is told before the session is updated, so it sees the new
                    // address before SessionManager holds it.
                    callback.onResult(true, (e.v.a.p4)((e.v.a.o5)((e.v.a.b_2.b_3)it).a.b_5).u().get("customerAddress"));
                    SessionManager.getInstance().addAddress((e.v.a.p4)((e.v.a.o5)((e.v.a.b_2.b_3)it).a.b_5).u().get("customerAddress"));
                }
            } catch (Exception e) {
                ErrorReporter.logGraphError(client, it, "Shopify", "customerAddressCreate");
                callback.onResult(false);
            }
        } else {
            ErrorReporter.logGraphError(client, it, "Shopify", "customerAddressCreate");
            callback.onResult(false, ((e.v.a.b_2.a)it).a.getMessage());
        }

        return kotlin.Unit.INSTANCE;
    }

    public AddressCreateCallback(e.v.a.p5 client, ResultCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }
}
