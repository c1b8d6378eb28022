package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import app.dialog.BooleanCallback;

/**
 * Moves a startup load result to the main thread, keeping the initialLoad flag.
 */
public final class MainThreadLoadCallback implements BooleanCallback {
    public final StartupManager manager;
    public final boolean initialLoad;

    public MainThreadLoadCallback(StartupManager manager, boolean initialLoad) {
        this.manager = manager;
        this.initialLoad = initialLoad;
    }

    @Override
    public final void onResult(boolean success) {
        StartupManager startupManager = this.manager;
        // The success flag and initialLoad go to MainThreadStartupRunnable together.
        new Handler(Looper.getMainLooper()).post(new MainThreadStartupRunnable(startupManager, success, initialLoad));
    }
}
