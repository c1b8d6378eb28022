package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import app.dialog.DialogResultCallback;

/**
 * invoke returns at once. All handling of the response and the callback happen in
 * ProductsByIdsRunnable on the main looper.
 */
public final class PostToMainCallback implements kotlin.jvm.functions.Function1 {
    public final e.v.a.p7 store;
    public final DialogResultCallback callback;

    public PostToMainCallback(e.v.a.p7 store, DialogResultCallback callback) {
        this.store = store;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object response) {
        e.v.a.p7 store = this.store;

        DialogResultCallback callback = this.callback;

        e.v.a.b_2 response2 = (e.v.a.b_2) response;
        new Handler(Looper.getMainLooper()).post(new ProductsByIdsRunnable(response2, store, callback));

        return kotlin.Unit.INSTANCE;
    }
}
