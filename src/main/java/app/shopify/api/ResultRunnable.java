package app.shopify.api;

import java.util.HashMap;

import app.dialog.BooleanCallback;

/** Hands the outcome of loading the pages (kept by id in results) to the callback on the main thread. */
public final class ResultRunnable implements Runnable {
    public final boolean success;
    public final HashMap results;
    public final BooleanCallback callback;

    public ResultRunnable(boolean success, HashMap results, BooleanCallback callback) {
        this.success = success;
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void run() {
        // This runs on the thread it is posted to, and the callback gets only the success flag.
        callback.onResult(success);
    }
}
