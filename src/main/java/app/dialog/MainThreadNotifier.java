/*
 * ResultCallback that reposts each result to the main looper. Every call creates a Handler and
 * posts a DispatchResultRunnable that carries success, the data varargs, the delegate and the
 * stored items.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.shopify.api.ResultCallback;

import java.util.List;

/**
 * Dispatches the result callback to the main thread with the provided data objects.
 */
public final class MainThreadNotifier implements ResultCallback {
    public final ResultCallback delegate;
    public final List items;

    public MainThreadNotifier(ResultCallback delegate, List items) {
        this.delegate = delegate;
        this.items = items;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... data) {
        new Handler(Looper.getMainLooper()).post(new DispatchResultRunnable(success, data, delegate, items));
    }
}
