package app.shopify.api;

/**
 * Passes the customer's orders as w5 to the callback. Every failure is first reported under
 * getCustomerOrders.
 */
public final class CustomerOrdersCallback implements kotlin.jvm.functions.Function1 {
    public final e.v.a.p7 client;
    public final ResultCallback2 callback;

    public CustomerOrdersCallback(e.v.a.p7 client, ResultCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object response) {
        e.v.a.p7 client = this.client;

        ResultCallback2 callback = this.callback;

        e.v.a.b_2 response2 = (e.v.a.b_2) response;
        if (response2 instanceof e.v.a.b_2.b_3) {
            try {
                // When a.a is set, the first entry of a.c supplies the message. An empty a.c
                // throws into the catch and fails with no message.
                if (((e.v.a.b_2.b_3) response2).a.a) {
                    ErrorReporter.report(client, response2, "Shopify", "getCustomerOrders");
                    callback.onResult(false, ((com.shopify.graphql.support.Error) ((e.v.a.b_2.b_3) response2).a.c.get(0)).message());
                } else {
                    // A null m() or a non-w5 orders value throws and is caught as a failure with
                    // no message.
                    callback.onResult(true, (e.v.a.w5) ((e.v.a.o7)((e.v.a.b_2.b_3) response2).a.b_5).m().get("orders"));
                }
            }catch (Exception e) {
                ErrorReporter.report(client, response2, "Shopify", "getCustomerOrders");
                callback.onResult(false);
            }
        }else {
            ErrorReporter.report(client, response2, "Shopify", "getCustomerOrders");
            callback.onResult(false, ((e.v.a.b_2.a) response2).a.getMessage());
        }

        return kotlin.Unit.INSTANCE;
    }
}
