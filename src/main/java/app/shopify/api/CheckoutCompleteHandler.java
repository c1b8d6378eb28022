package app.shopify.api;

import app.util.CheckoutUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles the credit card checkout completion response and passes the payment to the callback on
 * success.
 */
public final class CheckoutCompleteHandler implements Function1
{
    public final com.shopify.graphql.support.ID checkoutId;
    public final e.v.a.n2 checkout;
    public final ResultCallback callback;
    
    public CheckoutCompleteHandler(final com.shopify.graphql.support.ID checkoutId, final e.v.a.n2 checkout, final ResultCallback callback) {
        this.checkoutId = checkoutId;
        this.checkout = checkout;
        this.callback = callback;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final com.shopify.graphql.support.ID checkoutId = this.checkoutId;
        final e.v.a.n2 checkout = this.checkout;
        final ResultCallback callback = this.callback;
        final e.v.a.b_2 productResponse = (e.v.a.b_2)o;
        if (productResponse instanceof e.v.a.b_2.b_3) {
            final e.v.a.b_2.b_3 success = (e.v.a.b_2.b_3)productResponse;
            final e.v.a.g_2 graphResponse = success.a;
            if (graphResponse.a) {
                // The query is rebuilt from checkoutId and checkout only for the error log.
                ErrorLogger.log(CheckoutUtils.buildCompleteCheckoutQuery(checkoutId, checkout), productResponse, "Shopify", "checkOutCompleteWithCreditCard");
                callback.onResult(false, ((com.shopify.graphql.support.Error)success.a.c.get(0)).message());
            }
            else if (!((List)((e.v.a.o5)graphResponse.b_5).n().get("checkoutUserErrors")).isEmpty()) {
                ErrorLogger.log(CheckoutUtils.buildCompleteCheckoutQuery(checkoutId, checkout), productResponse, "Shopify", "checkOutCompleteWithCreditCard");
                callback.onResult(false, ((e.v.a.c2)((List)((e.v.a.o5)success.a.b_5).n().get("checkoutUserErrors")).get(0)).m());
            }
            else {
                // On success the single extra argument is the "payment" field cast to k6.
                callback.onResult(true, (e.v.a.k6)((e.v.a.o5)success.a.b_5).n().get("payment"));
            }
        }
        else {
            ErrorLogger.log(CheckoutUtils.buildCompleteCheckoutQuery(checkoutId, checkout), productResponse, "Shopify", "checkOutCompleteWithCreditCard");
            // With no try block here, a cast or read error in any branch above propagates to the
            // caller.
            callback.onResult(false, ((e.v.a.b_2.a)productResponse).a.getMessage());
        }
        return Unit.INSTANCE;
    }
}
