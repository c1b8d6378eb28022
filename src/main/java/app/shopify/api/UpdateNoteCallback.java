/*
 * Handles the result of a checkout attributes update that sets the note. A request-level GraphQL
 * error, a checkout user error, a thrown exception or a failed request each report under
 * "updateNote" and call back false, with a message where one exists. On success the returned note
 * is stored on the application's shared checkout before the callback gets true and that same note,
 * so later readers of that checkout see it.
 */
package app.shopify.api;

import com.belrito.BelritoApplication;

import java.util.List;
import com.shopify.buy3.GraphCallResult;
import storefront.CheckoutUserError;
import storefront.Mutation;
import storefront.MutationQuery;

public final class UpdateNoteCallback implements kotlin.jvm.functions.Function1 {
    public final MutationQuery client;
    public final ResultCallback2 callback;

    public UpdateNoteCallback(MutationQuery client, ResultCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {


        GraphCallResult response = (GraphCallResult) result;
        if (response instanceof GraphCallResult.Success) {
            try {
                // If the error flag is set but getErrors() is empty, get(0) throws into the catch
                // and the call fails with no message.
                if (((GraphCallResult.Success) response).getResponse().getHasErrors()) {
                    ErrorReporter.report(client, response, "Shopify", "updateNote");
                    callback.onResult(false, ((com.shopify.graphql.support.Error) ((GraphCallResult.Success) response).getResponse().getErrors().get(0)).message());
                } else {
                    // A non-empty checkoutUserErrors fails the call with the first error's
                    // message, although the request succeeded.
                    if (!((List) ((Mutation) ((GraphCallResult.Success) response).getResponse().getData()).getCheckoutAttributesUpdateV2().getCheckoutUserErrors()).isEmpty()) {
                        ErrorReporter.report(client, response, "Shopify", "updateNote");
                        callback.onResult(false, ((CheckoutUserError) ((List) ((Mutation) ((GraphCallResult.Success) response).getResponse().getData()).getCheckoutAttributesUpdateV2().getCheckoutUserErrors()).get(0)).getMessage());
                    } else {
                        // Null data, a null payload or a null checkout throws into the catch
                        // before the shared checkout changes. Once setNote runs, the change stays
                        // even if the callback below throws; the catch then reports that as false.
                        String note = ((Mutation) ((GraphCallResult.Success) response).getResponse().getData()).getCheckoutAttributesUpdateV2().getCheckout().getNote();
                        BelritoApplication.instance.checkout.setNote(note);
                        callback.onResult(true, ((Mutation) ((GraphCallResult.Success) response).getResponse().getData()).getCheckoutAttributesUpdateV2().getCheckout().getNote());
                    }
                }
            } catch (Exception exception) {
                ErrorReporter.report(client, response, "Shopify", "updateNote");
                callback.onResult(false);
            }
        } else {
            ErrorReporter.report(client, response, "Shopify", "updateNote");
            callback.onResult(false, ((GraphCallResult.Failure) response).getError().getMessage());
        }

        return kotlin.Unit.INSTANCE;
    }
}
