/*
 * Turns the result of an email update mutation into a plain true or false for ResultCallback2,
 * never with a message. Only a Success without GraphQL errors counts as true. Every other outcome
 * is reported through ErrorReporter under updateEmail.
 */
package app.shopify.api;

import com.shopify.buy3.GraphCallResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import storefront.MutationQuery;

public final class UpdateEmailCallback implements Function1 {

    public final MutationQuery builder;
    public final ResultCallback2 callback;

    public UpdateEmailCallback(MutationQuery builder, ResultCallback2 callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        GraphCallResult response = (GraphCallResult) o;

        if(response instanceof GraphCallResult.Success) {
            try {
                // The result depends only on the GraphQL error flag; the mutation payload itself
                // is not read.
                if(((GraphCallResult.Success) response).getResponse().getHasErrors()) {
                    ErrorReporter.report(builder, response, "Shopify", "updateEmail");
                    callback.onResult(false);
                } else {
                    callback.onResult(true);
                }
            } catch (Exception ex) {
                ErrorReporter.report(builder, response, "Shopify", "updateEmail");
                callback.onResult(false);
            }
        } else {
            ErrorReporter.report(builder, response, "Shopify", "updateEmail");
            callback.onResult(false);
        }
        return Unit.INSTANCE;
    }
}
