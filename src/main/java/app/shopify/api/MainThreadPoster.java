package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Moves handling of the collections result onto the main thread, since the result may arrive on
 * another thread.
 */
public final class MainThreadPoster implements kotlin.jvm.functions.Function1 {
    public final ResultCallback2 callback;
    public final e.v.a.p7 client;

    @Override
    public final Object invoke(Object result) {
        ResultCallback2 callback = this.callback;
        e.v.a.p7 client = this.client;
        e.v.a.b_2 it = (e.v.a.b_2)result;
        (new Handler(Looper.getMainLooper())).post(new CollectionsPageRunnable(it, callback, client));
        return kotlin.Unit.INSTANCE;
    }

    public MainThreadPoster(ResultCallback2 callback, e.v.a.p7 client) {
        this.callback = callback;
        this.client = client;
    }
}
