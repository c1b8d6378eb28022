package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Moves the result to the main looper so ReviewSortResultRunnable runs on the UI thread.
 */
public final class ReviewSortResultCallback implements ResultCallback {

    public final StartupManager manager;

    public ReviewSortResultCallback(StartupManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(final boolean success, final Object... objects) {
        final StartupManager mgr = manager;

        // The values array is passed on unchanged, so the runnable sees a failure's exception and
        // status code.
        new Handler(Looper.getMainLooper()).post(new ReviewSortResultRunnable(mgr, success, objects));
    }
}
