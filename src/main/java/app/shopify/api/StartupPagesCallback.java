package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

/**
 * The outcome of the startup's page fetch (the menu pages and detail-tab pages, stored by
 * GetPagesByIdsRunnable): PageTagCleaner settles the pending "page" step on the main thread.
 */
public final class StartupPagesCallback implements ResultCallback2 {

    public final StartupManager manager;

    public StartupPagesCallback(StartupManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(boolean success, Object... values) {
        // Only success is passed on, and values are dropped. PageTagCleaner runs on the main
        // thread whichever thread calls this.
        new Handler(Looper.getMainLooper()).post(new PageTagCleaner(manager, success));
    }
}
