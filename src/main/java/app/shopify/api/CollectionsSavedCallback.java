package app.shopify.api;

import app.dialog.BooleanCallback;

/** The outcome of storing the loaded collections (CollectionsLoader), passed on to its callback. */
public final class CollectionsSavedCallback implements ResultCallback {

    public final BooleanCallback callback;

    public CollectionsSavedCallback(BooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, Object... values) {
        // Any values passed with the result are dropped, and only the success flag reaches the
        // callback.
        callback.onResult(success);
    }
}
