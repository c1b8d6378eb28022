package app.shopify.api;

import app.dialog.DialogResultCallback;

/** The end of a product load by id (GetProductByIdRunnable): its outcome goes to the caller's callback. */
public final class ProductLoadCallback {

    public final DialogResultCallback callback;

    public ProductLoadCallback(DialogResultCallback callback) {
        this.callback = callback;
    }

    public void onComplete(boolean success) {
        // Only the success flag is passed on, so the callback gets no product.
        callback.onResult(success);
    }
}
