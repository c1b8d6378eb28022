package app.dialog;

import app.shopify.api.ResultCallback;

import java.util.List;

/**
 * Hands a result to its callback on the main thread, with the arguments it came with
 * (MainThreadDispatcher and MainThreadNotifier post it).
 */
public final class DispatchResultRunnable implements Runnable {
    public final boolean success;
    public final Object[] args;
    public final ResultCallback delegate;
    public final List items;

    public DispatchResultRunnable(boolean success, Object[] args, ResultCallback delegate, List items) {
        this.success = success;
        this.args = args;
        this.delegate = delegate;
        this.items = items;
    }

    @Override
    public void run() {
        // Calls the delegate on whatever thread runs this, so it must be posted to the main
        // thread.
        delegate.onResult(success, args);
    }
}
