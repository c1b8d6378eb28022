package app.shopify.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns the password reset mutation response into a ResultCallback result, logging every failure
 * under "resetPasswordShopify".
 */
public final class PasswordResetHandler implements Function1
{
    public final e.v.a.p5 action;
    public final ResultCallback callback;
    
    public PasswordResetHandler(final e.v.a.p5 action, final ResultCallback callback) {
        this.action = action;
        this.callback = callback;
    }
    
    @Override
    public final Object invoke(final Object p1) {
        final e.v.a.p5 action = this.action;
        final ResultCallback callback = this.callback;
        final e.v.a.b_2 result = (e.v.a.b_2)p1;
        if (result instanceof e.v.a.b_2.b_3) {
            try {
                // The payload flag a is checked first; in that case the message of the first error
                // c.get(0) is passed on.
                if (((e.v.a.b_2.b_3)result).a.a) {
                    ErrorLogger.log(action, result, "Shopify", "resetPasswordShopify");
                    callback.onResult(false, ((com.shopify.graphql.support.Error)((e.v.a.b_2.b_3)result).a.c.get(0)).message());
                }
                else if (((e.v.a.o5)((e.v.a.b_2.b_3)result).a.b_5).z().m() != null
                        && ((e.v.a.o5)((e.v.a.b_2.b_3)result).a.b_5).z().m().size() > 0) {
                    callback.onResult(false, ((e.v.a.m3)((e.v.a.o5)((e.v.a.b_2.b_3)result).a.b_5).z().m().get(0)).m());
                    ErrorLogger.log(action, result, "Shopify", "resetPasswordShopify");
                }
                else {
                    callback.onResult(true);
                }
            }
            catch (Exception exception) {
                ErrorLogger.log(action, result, "Shopify", "resetPasswordShopify");
                callback.onResult(false);
            }
        }
        else {
            ErrorLogger.log(action, result, "Shopify", "resetPasswordShopify");
            // Responses other than b_3 are treated as the error variant b_2.a, and its exception
            // message is passed on.
            callback.onResult(false, ((e.v.a.b_2.a)result).a.getMessage());
        }
        return Unit.INSTANCE;
    }
}
