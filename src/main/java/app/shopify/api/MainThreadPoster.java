package app.shopify.api;

import android.os.Handler;
import android.os.Looper;
import com.shopify.buy3.GraphCallResult;
import storefront.QueryRootQuery;

/**
 * Moves handling of the pages result onto the main thread, since the result may arrive on
 * another thread.
 */
public final class MainThreadPoster implements kotlin.jvm.functions.Function1 {
    public final ResultCallback2 callback;
    public final QueryRootQuery client;

    @Override
    public final Object invoke(Object result) {
        GraphCallResult it = (GraphCallResult)result;
        (new Handler(Looper.getMainLooper())).post(new GetPagesByIdsRunnable(it, callback, client));
        return kotlin.Unit.INSTANCE;
    }

    public MainThreadPoster(ResultCallback2 callback, QueryRootQuery client) {
        this.callback = callback;
        this.client = client;
    }
}
