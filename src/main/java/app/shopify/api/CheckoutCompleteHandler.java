/*
 * Turns the result of the credit-card checkout completion mutation into one ResultCallback call.
 * invoke receives a GraphCallResult and takes one of four outcomes: a transport failure, GraphQL
 * errors, checkout user errors, or success with the payment. Each failure path logs the rebuilt
 * query and the result under "checkOutCompleteWithCreditCard", then calls onResult(false, message)
 * with the first error's message.
 */
package app.shopify.api;

import app.util.CheckoutUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.GraphResponse;
import storefront.CheckoutUserError;
import storefront.CreditCardPaymentInputV2;
import storefront.Mutation;
import storefront.Payment;

/**
 * Used as a Function1 callback; checkoutId and payment are kept only so that failure logs can
 * rebuild the completion query.
 */
public final class CheckoutCompleteHandler implements Function1
{
    public final com.shopify.graphql.support.ID checkoutId;
    public final CreditCardPaymentInputV2 payment;
    public final ResultCallback callback;
    
    public CheckoutCompleteHandler(final com.shopify.graphql.support.ID checkoutId, final CreditCardPaymentInputV2 payment, final ResultCallback callback) {
        this.checkoutId = checkoutId;
        this.payment = payment;
        this.callback = callback;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final GraphCallResult response = (GraphCallResult)o;
        if (response instanceof GraphCallResult.Success) {
            final GraphCallResult.Success success = (GraphCallResult.Success)response;
            final GraphResponse graphResponse = success.getResponse();
            // This is checked before the user-error list, so a response that has both reports the
            // GraphQL error; only the first error's message reaches the callback.
            if (graphResponse.getHasErrors()) {
                // The query is rebuilt from checkoutId and payment only for the error log.
                ErrorReporter.report(CheckoutUtils.buildCompleteCheckoutQuery(checkoutId, payment), response, "Shopify", "checkOutCompleteWithCreditCard");
                callback.onResult(false, ((com.shopify.graphql.support.Error)success.getResponse().getErrors().get(0)).message());
            }
            else if (!((List)((Mutation)graphResponse.getData()).getCheckoutCompleteWithCreditCardV2().getCheckoutUserErrors()).isEmpty()) {
                // A non-empty checkoutUserErrors list means the mutation answered but rejected the
                // checkout, and the first entry's message is sent.
                ErrorReporter.report(CheckoutUtils.buildCompleteCheckoutQuery(checkoutId, payment), response, "Shopify", "checkOutCompleteWithCreditCard");
                callback.onResult(false, ((CheckoutUserError)((List)((Mutation)success.getResponse().getData()).getCheckoutCompleteWithCreditCardV2().getCheckoutUserErrors()).get(0)).getMessage());
            }
            else {
                // On success the single extra argument is the "payment" field cast to Payment.
                callback.onResult(true, ((Mutation)success.getResponse().getData()).getCheckoutCompleteWithCreditCardV2().getPayment());
            }
        }
        else {
            ErrorReporter.report(CheckoutUtils.buildCompleteCheckoutQuery(checkoutId, payment), response, "Shopify", "checkOutCompleteWithCreditCard");
            // Any result that is not a Success is cast to Failure, and the message of its error is
            // passed on.
            callback.onResult(false, ((GraphCallResult.Failure)response).getError().getMessage());
        }
        // Unit is the return value Function1 requires; results reach callers only through the
        // callback.
        return Unit.INSTANCE;
    }
}
