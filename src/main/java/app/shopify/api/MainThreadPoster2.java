package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Moves handling of the currency response to the main thread, because ShopSyncTask changes the UI
 * state in StartupManager.
 */
public final class MainThreadPoster2 implements Function1
{
    public final StartupManager owner;
    public final e.v.a.p7 callback;
    
    public MainThreadPoster2(final StartupManager owner, final e.v.a.p7 callback) {
        this.owner = owner;
        this.callback = callback;
    }
    
    @Override
    public final Object invoke(final Object productResponse) {
        final StartupManager owner = this.owner;
        final e.v.a.p7 callback = this.callback;
        final e.v.a.b_2 response = (e.v.a.b_2)productResponse;
        // A new Handler for each response; the task runs on a later turn of the main loop, never
        // within this call.
        new Handler(Looper.getMainLooper()).post(new ShopSyncTask(owner, response, callback));
        return Unit.INSTANCE;
    }
}
