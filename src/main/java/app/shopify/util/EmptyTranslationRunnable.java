package app.shopify.util;

import app.shopify.api.ResultCallback;

import java.util.List;

/** Translation is off: the list is handed back as it is, as a success. */
public final class EmptyTranslationRunnable implements Runnable {

    public final List list;
    public final ResultCallback callback;

    public EmptyTranslationRunnable(List list, ResultCallback callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Success, with the same list object as objects[0]; nothing is translated or copied.
        callback.onResult(true, list);
    }
}
