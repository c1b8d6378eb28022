/*
 * Handles a Storefront query result for shop data: a success without errors passes the Shop object
 * to the callback with true. GraphQL errors give false with the first error's message, a failed
 * call gives false with the failure's message, and an exception while reading the response gives
 * false with no argument; each failure is also reported with the query.
 */
package app.shopify.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.shopify.buy3.GraphCallResult;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

public final class ShippingCountriesHandler implements Function1 {
    public final QueryRootQuery client;
    public final ResultCallback2 callback;

    public ShippingCountriesHandler(QueryRootQuery client, ResultCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        GraphCallResult it = (GraphCallResult)object;
        if (it instanceof GraphCallResult.Success) {
            try {
                if (((GraphCallResult.Success)it).getResponse().getHasErrors()) {
                    ErrorReporter.report(client, it, "Shopify", "getShippingCountries");
                    callback.onResult(false, ((com.shopify.graphql.support.Error)((GraphCallResult.Success)it).getResponse().getErrors().get(0)).message());
                } else {
                    callback.onResult(true, ((QueryRoot)((GraphCallResult.Success)it).getResponse().getData()).getShop());
                }
            } catch (Exception e) {
                ErrorReporter.report(client, it, "Shopify", "getShippingCountries");
                callback.onResult(false);
            }
        } else {
            ErrorReporter.report(client, it, "Shopify", "getShippingCountries");
            callback.onResult(false, ((GraphCallResult.Failure)it).getError().getMessage());
        }
        return Unit.INSTANCE;
    }
}
