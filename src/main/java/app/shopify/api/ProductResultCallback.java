package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import app.dialog.RequestError;
import storefront.Collection;

/**
 * Passes results to the main thread, where ProductResultRunnable receives the result, the
 * RequestError and the Collection callback.
 */
public final class ProductResultCallback implements ResultCallback {

    public final RequestError requestError;
    public final Collection collection;

    public ProductResultCallback(RequestError requestError, Collection collection) {
        this.requestError = requestError;
        this.collection = collection;
    }

    @Override
    public final void onResult(final boolean success, final Object... objects) {
        new Handler(Looper.getMainLooper()).post(new ProductResultRunnable(success, objects, requestError, collection));
    }
}
