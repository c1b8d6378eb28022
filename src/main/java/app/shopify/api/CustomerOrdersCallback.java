package app.shopify.api;

import com.shopify.buy3.GraphCallResult;
import storefront.OrderConnection;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

/**
 * Passes the customer's orders as an OrderConnection to the callback. Every failure is first
 * reported under getCustomerOrders.
 */
public final class CustomerOrdersCallback implements kotlin.jvm.functions.Function1 {
    public final QueryRootQuery client;
    public final ResultCallback2 callback;

    public CustomerOrdersCallback(QueryRootQuery client, ResultCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {


        GraphCallResult response = (GraphCallResult) result;
        if (response instanceof GraphCallResult.Success) {
            try {
                // When getHasErrors() is set, the first entry of getErrors() supplies the message.
                // An empty getErrors() throws into the catch and fails with no message.
                if (((GraphCallResult.Success) response).getResponse().getHasErrors()) {
                    ErrorReporter.report(client, response, "Shopify", "getCustomerOrders");
                    callback.onResult(false, ((com.shopify.graphql.support.Error) ((GraphCallResult.Success) response).getResponse().getErrors().get(0)).message());
                } else {
                    // A null customer or a non-OrderConnection orders value throws and is caught as
                    // a failure with no message.
                    callback.onResult(true, ((QueryRoot)((GraphCallResult.Success) response).getResponse().getData()).getCustomer().getOrders());
                }
            }catch (Exception e) {
                ErrorReporter.report(client, response, "Shopify", "getCustomerOrders");
                callback.onResult(false);
            }
        }else {
            ErrorReporter.report(client, response, "Shopify", "getCustomerOrders");
            callback.onResult(false, ((GraphCallResult.Failure) response).getError().getMessage());
        }

        return kotlin.Unit.INSTANCE;
    }
}
