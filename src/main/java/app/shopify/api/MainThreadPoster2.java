package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.shopify.buy3.GraphCallResult;
import storefront.QueryRootQuery;

/**
 * Moves handling of the currency response to the main thread, because ShopSyncTask changes the UI
 * state in StartupManager.
 */
public final class MainThreadPoster2 implements Function1
{
    public final StartupManager owner;
    public final QueryRootQuery callback;
    
    public MainThreadPoster2(final StartupManager owner, final QueryRootQuery callback) {
        this.owner = owner;
        this.callback = callback;
    }
    
    @Override
    public final Object invoke(final Object productResponse) {
        final StartupManager owner = this.owner;
        final QueryRootQuery callback = this.callback;
        final GraphCallResult response = (GraphCallResult)productResponse;
        // A new Handler for each response; the task runs on a later turn of the main loop, never
        // within this call.
        new Handler(Looper.getMainLooper()).post(new ShopSyncTask(owner, response, callback));
        return Unit.INSTANCE;
    }
}
