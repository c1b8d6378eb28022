package app.shopify.api;

/**
 * Maps a checkout result to whether polling should continue.
 */
public final class CheckoutReadyMapper implements kotlin.jvm.functions.Function1 {
    public final ResultCallback2 callback;

    // Returns true while the checkout is not ready yet
    @Override
    public final Object invoke(Object result) {
        ResultCallback2 callback = this.callback;
        e.v.a.b_2 it = (e.v.a.b_2)result;
        Boolean notReady;
        try {
            // Throws if the result is not a success or has no ready field, falling into the catch.
            notReady = !(Boolean)((e.v.a.g0)((e.v.a.o7)((e.v.a.b_2.b_3)it).a.b_5).n()).n().get("ready");
        } catch (Exception e) {
            // On failure the callback is told once and false stops polling.
            callback.onResult(false);
            notReady = Boolean.FALSE;
        }

        return notReady;
    }

    public CheckoutReadyMapper(ResultCallback2 callback) {
        this.callback = callback;
    }
}
