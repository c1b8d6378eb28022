package app.shopify.api;

import com.belrito.BelritoApplication;

import org.joda.time.DateTime;

import storefront.b_2;
import storefront.m3;
import storefront.o5;
import storefront.p2;
import storefront.p5;
import storefront.p7;
import storefront.q2;
import storefront.s2;

/**
 * Handles the token-create response. On success it starts a follow-up customer query with the new
 * token. Finishing the login is left to LoginCustomerCallback.
 */
public final class LoginShopifyRunnable implements Runnable {

    public final b_2 request;
    public final ResultCallback2 callback;
    public final p5 builder;

    public LoginShopifyRunnable(b_2 request, ResultCallback2 callback, p5 builder) {
        this.request = request;
        this.callback = callback;
        this.builder = builder;
    }

    @Override
    public final void run() {
        b_2 request = this.request;
        ResultCallback2 callback = this.callback;
        p5 builder = this.builder;

        if(request instanceof b_2.b_3) {

            try {

                if(((b_2.b_3) request).a.a) {
                    // Unlike the other handlers, this path passes the raw first error object
                    // rather than its message. It is also not reported.
                    callback.onResult(false, ((b_2.b_3) request).a.c.get(0));
                } else {
                    com.shopify.graphql.support.AbstractResponse data = (o5) ((b_2.b_3) request).a.b_5;
                    if (data != null) {
                        // payload is dereferenced without a null check. A missing
                        // customerAccessTokenCreate throws, and the catch below reports it and
                        // gives false.
                        s2 payload = (s2) ((o5) ((b_2.b_3) request).a.b_5).get("customerAccessTokenCreate");
                        com.shopify.graphql.support.AbstractResponse token = (q2) payload.get("customerAccessToken");
                        if (data.responseData == null
                                || token == null
                                || ((String) token.get("accessToken")) == null) {
                            // With no token, the first user error's message is passed on when one
                            // exists. Otherwise the failure carries no message.
                            if (payload.m() != null
                                    && payload.m().size() > 0) {
                                callback.onResult(false, ((m3) payload.m().get(0)).m());
                            } else {
                                callback.onResult(false);
                            }
                        } else {
                            final String accessToken = (String) token.get("accessToken");
                            final DateTime expire = (DateTime) token.get("expiresAt");

                            // filled in with the customer by the query callback
                            final p2[] customerRef = new p2[1];
                            // The customer query is wrapped in its own braces around the builder
                            // output, using the new accessToken.
                            StringBuilder query = new StringBuilder("{");
                            p7 builder1 = new p7(query);
                            builder1.d(accessToken, CustomerFieldsSelector.INSTANCE);
                            query.append('}');

                            e.v.a.l_2 queryCall = BelritoApplication.instance.getGraphClient().c(builder1);
                            ((e.v.a.q8.f_2) queryCall).d(new LoginCustomerCallback(request, builder1, callback, customerRef, accessToken,
                                    expire));

                        }
                    }
                }

            } catch (Exception ex) {
                ErrorReporter.report(builder, request, "Shopify", "loginShopify");
                callback.onResult(false);
            }
        } else {
            ErrorReporter.report(builder, request, "Shopify", "loginShopify");
            // Non-success responses pass the raw failure value, not its message.
            callback.onResult(false, ((b_2.a) request).a);
        }
    }

}
