/*
 * ResultCallback that moves results to the main thread. Whatever thread calls onResult, it posts a
 * DispatchResultRunnable with the success flag, args, delegate and items to a new Handler on the
 * main looper.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.shopify.api.ResultCallback;

import java.util.List;

/**
 * Dispatches a result callback to the main thread looper.
 */
public final class MainThreadDispatcher implements ResultCallback {
    public final ResultCallback delegate;
    public final List items;

    public MainThreadDispatcher(ResultCallback delegate, List items) {
        this.delegate = delegate;
        this.items = items;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        new Handler(Looper.getMainLooper()).post(new DispatchResultRunnable(success, args, delegate, items));
    }
}
