package app.shopify.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Maps a Shopify response to the callback; a successful response carrying GraphQL errors is still
 * reported as failure.
 */
public final class ShippingCountriesHandler implements Function1 {
    public final e.v.a.p7 client;
    public final ResultCallback2 callback;

    public ShippingCountriesHandler(e.v.a.p7 client, ResultCallback2 callback) {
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
                // The flag is true when the response holds errors; only the first error's message
                // is passed on.
                if (((e.v.a.b_2.b_3)it).a.a) {
                    ErrorReporter.report(client, it, "Shopify", "getShippingCountries");
                    callback.onResult(false, ((com.shopify.graphql.support.Error)((e.v.a.b_2.b_3)it).a.c.get(0)).message());
                } else {
                    callback.onResult(true, ((e.v.a.o7)((e.v.a.b_2.b_3)it).a.b_5).p());
                }
            } catch (Exception e) {
                ErrorReporter.report(client, it, "Shopify", "getShippingCountries");
                callback.onResult(false);
            }
        } else {
            ErrorReporter.report(client, it, "Shopify", "getShippingCountries");
            callback.onResult(false, ((e.v.a.b_2.a)it).a.getMessage());
        }
        return Unit.INSTANCE;
    }
}
