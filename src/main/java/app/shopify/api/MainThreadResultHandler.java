/*
 * Drops the objects of a result and posts a ResultRunnable to the main looper carrying only the
 * success flag, the shared results map and the boolean callback.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import app.dialog.BooleanCallback;

import java.util.HashMap;

public final class MainThreadResultHandler implements ResultCallback {
    public final HashMap results;
    public final BooleanCallback callback;

    public MainThreadResultHandler(HashMap results, BooleanCallback callback) {
        this.results = results;
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean success, Object[] objects) {
        new Handler(Looper.getMainLooper()).post(new ResultRunnable(success, results, callback));
    }
}
