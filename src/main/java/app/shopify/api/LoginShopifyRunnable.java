/*
 * Handles the result of the customerAccessTokenCreate mutation. When a token came back, it starts
 * the second step of login: a customer query made with that token. The token, its expiry and the
 * shared customerRef array go to LoginCustomerCallback, which receives that query's result.
 * GraphQL errors, missing tokens and user errors call back false. Exceptions and call failures are
 * also sent to ErrorReporter against the mutation builder.
 */
package app.shopify.api;

import com.belrito.BelritoApplication;

import org.joda.time.DateTime;

import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.QueryGraphCall;
import storefront.Customer;
import storefront.CustomerAccessToken;
import storefront.CustomerAccessTokenPayload;
import storefront.CustomerUserError;
import storefront.Mutation;
import storefront.MutationQuery;
import storefront.QueryRootQuery;

public final class LoginShopifyRunnable implements Runnable {

    public final GraphCallResult result;
    public final ResultCallback2 callback;
    public final MutationQuery builder;

    public LoginShopifyRunnable(GraphCallResult result, ResultCallback2 callback, MutationQuery builder) {
        this.result = result;
        this.callback = callback;
        this.builder = builder;
    }

    @Override
    public final void run() {

        if(result instanceof GraphCallResult.Success) {

            try {

                if(((GraphCallResult.Success) result).getResponse().getHasErrors()) {
                    // The first GraphQL error object itself is passed on, not its message, and no
                    // report is made here.
                    callback.onResult(false, ((GraphCallResult.Success) result).getResponse().getErrors().get(0));
                } else {
                    com.shopify.graphql.support.AbstractResponse data = (Mutation) ((GraphCallResult.Success) result).getResponse().getData();
                    if (data != null) {
                        CustomerAccessTokenPayload payload = ((Mutation) ((GraphCallResult.Success) result).getResponse().getData()).getCustomerAccessTokenCreate();
                        CustomerAccessToken token = payload.getCustomerAccessToken();
                        // A missing response, token or token string counts as a failed login. The
                        // first customer user error's message is passed on when one exists;
                        // otherwise the callback gets no message.
                        if (data.responseData == null
                                || token == null
                                || token.getAccessToken() == null) {
                            if (payload.getCustomerUserErrors() != null
                                    && payload.getCustomerUserErrors().size() > 0) {
                                callback.onResult(false, ((CustomerUserError) payload.getCustomerUserErrors().get(0)).getMessage());
                            } else {
                                callback.onResult(false);
                            }
                        } else {
                            final String accessToken = token.getAccessToken();
                            final DateTime expire = token.getExpiresAt();

                            // filled in with the customer by the query callback
                            final Customer[] customerRef = new Customer[1];
                            // QueryRootQuery writes into queryString, so the opening brace must
                            // come first and the closing brace must be appended after
                            // selectCustomer for the query text to be complete.
                            StringBuilder queryString = new StringBuilder("{");
                            QueryRootQuery customerQuery = new QueryRootQuery(queryString);
                            customerQuery.selectCustomer(accessToken, CustomerFieldsSelector.INSTANCE);
                            queryString.append('}');

                            // The customer query runs asynchronously through the app's shared
                            // graph client, so this runnable ends before that result arrives.
                            QueryGraphCall queryCall = BelritoApplication.instance.getGraphClient().queryGraph(customerQuery);
                            queryCall.enqueue(new LoginCustomerCallback(result, customerQuery, callback, customerRef, accessToken,
                                    expire));

                        }
                    }
                }

            } catch (Exception ex) {
                ErrorReporter.report(builder, result, "Shopify", "loginShopify");
                callback.onResult(false);
            }
        } else {
            ErrorReporter.report(builder, result, "Shopify", "loginShopify");
            // Any result that is not a Success passes its error object, not a message, to the
            // callback.
            callback.onResult(false, ((GraphCallResult.Failure) result).getError());
        }
    }

}
