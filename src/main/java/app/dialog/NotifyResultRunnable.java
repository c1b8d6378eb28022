package app.dialog;

import app.shopify.api.ResultCallback;

import java.util.List;

/**
 * Hands a result to its callback on the main thread, with the data objects.
 */
public final class NotifyResultRunnable implements Runnable {
    public final boolean success;
    public final Object[] data;
    public final ResultCallback delegate;
    public final List items;

    public NotifyResultRunnable(boolean success, Object[] data, ResultCallback delegate, List items) {
        this.success = success;
        this.data = data;
        this.delegate = delegate;
        this.items = items;
    }

    @Override
    public void run() {
        delegate.onResult(success, data);
    }
}
