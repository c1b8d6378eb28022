/*
 * When run, marks the application's data as loaded only on success, then passes the same flag to
 * the callback, so the mark is in place before the callback runs.
 */
package app.shopify.api;

import com.belrito.BelritoApplication;

import app.dialog.BooleanCallback;

public final class SuccessRunnable implements Runnable {
    public final boolean success;
    public final BooleanCallback callback;

    public SuccessRunnable(boolean success, BooleanCallback callback) {
        this.success = success;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (success) {
            BelritoApplication.instance.dataLoaded = true;
        }
        callback.onResult(success);
    }
}
