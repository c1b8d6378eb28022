package app.shopify.api;

/**
 * Tells whether a checkout result still needs polling.
 */
public final class CheckoutPendingPredicate implements kotlin.jvm.functions.Function1 {
    public static final CheckoutPendingPredicate INSTANCE;

    @Override
    public final Object invoke(Object result) {
        e.v.a.b_2 it = (e.v.a.b_2)result;
        if (it != null) {
            if (it instanceof e.v.a.b_2.b_3) {
                e.v.a.g_2 response = ((e.v.a.b_2.b_3)it).a;
                // Every step of the path is null-checked, so a partial response counts as not
                // pending.
                if (response != null && ((e.v.a.b_2.b_3)it).a.b_5 != null && ((e.v.a.o5)((e.v.a.b_2.b_3)it).a.b_5).p() != null && (e.v.a.g0)((e.v.a.o5)((e.v.a.b_2.b_3)it).a.b_5).p().get("checkout") != null) {
                    // Pending is the negation of the checkout's t() flag.
                    return !((e.v.a.g0)((e.v.a.o5)((e.v.a.b_2.b_3)it).a.b_5).p().get("checkout")).t();
                }
            }

            // Non-success results and null results both stop polling.
            return Boolean.FALSE;
        } else {
            return Boolean.FALSE;
        }
    }

    static {
        CheckoutPendingPredicate instance = new CheckoutPendingPredicate();
        INSTANCE = instance;
    }
}
