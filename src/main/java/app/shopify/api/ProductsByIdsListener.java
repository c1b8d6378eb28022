package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import app.dialog.DialogResultCallback;

/**
 * The outcome of the startup's products-by-ids request (the showcase's products and the stored
 * ones, to refresh their prices), handed to ProductByIdsRunnable on the main thread.
 */
public final class ProductsByIdsListener implements DialogResultCallback {

    public final StartupManager manager;
    public final boolean initialLoad;

    public ProductsByIdsListener(StartupManager manager, boolean initialLoad) {
        this.manager = manager;
        this.initialLoad = initialLoad;
    }

    @Override
    public void onResult(boolean success) {
        // Whatever thread calls this, ProductByIdsRunnable runs on the main thread. initialLoad
        // tells it which startup pass this was.
        new Handler(Looper.getMainLooper()).post(new ProductByIdsRunnable(manager, success, initialLoad));
    }
}
