package app.shopify.api;

import storefront.b_2;
import storefront.p5;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles the email-update response. Any GraphQL error counts as failure. The payload is not
 * examined, so a response without errors counts as success.
 */
public final class UpdateEmailCallback implements Function1 {

    public final p5 builder;
    public final ResultCallback2 callback;

    public UpdateEmailCallback(p5 builder, ResultCallback2 callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        p5 builder = this.builder;
        ResultCallback2 callback = this.callback;
        b_2 response = (b_2) o;

        if(response instanceof b_2.b_3) {
            try {
                if(((b_2.b_3) response).a.a) {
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
