/*
 * Turns the result of a customerRecover mutation into one ResultCallback call. Each failure logs
 * the mutation under "resetPasswordShopify" and sends false. The message sent is the first GraphQL
 * error's, the first customer user error's, or the transport error's, and no message is sent when
 * reading the response throws. Success sends true with no values.
 */
package app.shopify.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.shopify.buy3.GraphCallResult;
import storefront.CustomerUserError;
import storefront.Mutation;
import storefront.MutationQuery;

public final class PasswordResetHandler implements Function1
{
    public final MutationQuery mutation;
    public final ResultCallback callback;
    
    public PasswordResetHandler(final MutationQuery mutation, final ResultCallback callback) {
        this.mutation = mutation;
        this.callback = callback;
    }
    
    @Override
    public final Object invoke(final Object object) {
        final GraphCallResult result = (GraphCallResult)object;
        if (result instanceof GraphCallResult.Success) {
            // Catches an exception from any step in the Success branch, including a null
            // customerRecover payload, and reports false without a message.
            try {
                // The getHasErrors() flag is checked first; in that case the message of the first
                // error getErrors().get(0) is passed on.
                if (((GraphCallResult.Success)result).getResponse().getHasErrors()) {
                    ErrorReporter.report(mutation, result, "Shopify", "resetPasswordShopify");
                    callback.onResult(false, ((com.shopify.graphql.support.Error)((GraphCallResult.Success)result).getResponse().getErrors().get(0)).message());
                }
                else if (((Mutation)((GraphCallResult.Success)result).getResponse().getData()).getCustomerRecover().getCustomerUserErrors() != null
                        && ((Mutation)((GraphCallResult.Success)result).getResponse().getData()).getCustomerRecover().getCustomerUserErrors().size() > 0) {
                    // A null or empty customerUserErrors list counts as success; here the first
                    // entry's message is sent, and only then is the error logged.
                    callback.onResult(false, ((CustomerUserError)((Mutation)((GraphCallResult.Success)result).getResponse().getData()).getCustomerRecover().getCustomerUserErrors().get(0)).getMessage());
                    ErrorReporter.report(mutation, result, "Shopify", "resetPasswordShopify");
                }
                else {
                    callback.onResult(true);
                }
            }
            catch (Exception exception) {
                ErrorReporter.report(mutation, result, "Shopify", "resetPasswordShopify");
                callback.onResult(false);
            }
        }
        else {
            // Transport failures are logged before the callback, with the same tag as the other
            // failure paths.
            ErrorReporter.report(mutation, result, "Shopify", "resetPasswordShopify");
            // Responses other than Success are treated as the error variant Failure, and its
            // exception message is passed on.
            callback.onResult(false, ((GraphCallResult.Failure)result).getError().getMessage());
        }
        // Unit is the return value Function1 requires; the outcome reaches callers only through
        // the callback.
        return Unit.INSTANCE;
    }
}
