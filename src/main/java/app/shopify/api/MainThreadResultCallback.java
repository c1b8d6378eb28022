/*
 * Adapts a ResultCallback to a BooleanCallback by posting a SuccessRunnable with the success flag
 * to the main looper. The extra results are dropped, and onResult returns before the callback
 * runs.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.dialog.BooleanCallback;

public final class MainThreadResultCallback implements ResultCallback {
    public final BooleanCallback callback;

    public MainThreadResultCallback(BooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new SuccessRunnable(success, callback));
    }
}
