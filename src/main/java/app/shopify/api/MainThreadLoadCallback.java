package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import app.dialog.BooleanCallback;

/**
 * Moves a startup load result to the main thread, keeping the forceRefresh flag.
 */
public final class MainThreadLoadCallback implements BooleanCallback {
    public final StartupManager viewModel;
    public final boolean forceRefresh;

    public MainThreadLoadCallback(StartupManager viewModel, boolean forceRefresh) {
        this.viewModel = viewModel;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void onResult(boolean bl) {
        StartupManager startupManager = this.viewModel;
        boolean bl2 = this.forceRefresh;
        // The success flag and forceRefresh go to MainThreadStartupRunnable together.
        new Handler(Looper.getMainLooper()).post(new MainThreadStartupRunnable(startupManager, bl, bl2));
    }
}
