/*
 * ResultCallback2 that posts a PostResultRunnable to the main looper, carrying this poster and the
 * success flag. The args passed to onResult are not passed on.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.shopify.api.ResultCallback2;

/**
 * Dispatches a result callback to the main thread looper.
 */
public class MainThreadPoster implements ResultCallback2 {
    public final CallbackHost target;

    public MainThreadPoster(CallbackHost target) {
        this.target = target;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        new Handler(Looper.getMainLooper()).post(new PostResultRunnable(this, success));
    }
}
