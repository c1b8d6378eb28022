/*
 * Holds a product id, variant id and quantity until a dialog result arrives. It then hands the
 * result and those values to a CustomizeOrderTask run on the activity's UI thread.
 */
package app.ui.handlers;

import app.dialog.DialogResultCallback;

import com.belrito.base.activity.CustomizeProductDetailActivity;

public final class CustomizeVariantCallback implements DialogResultCallback {
    public final CustomizeProductDetailActivity activity;
    public final long productId;
    public final long variantId;
    public final int quantity;

    public CustomizeVariantCallback(CustomizeProductDetailActivity activity, long productId, long variantId, int quantity) {
        this.activity = activity;
        this.productId = productId;
        this.variantId = variantId;
        this.quantity = quantity;
    }

    @Override
    public void onResult(boolean success) {
        // runOnUiThread runs the task at once when already on that thread and otherwise queues it.
        activity.runOnUiThread(
                new CustomizeOrderTask(activity, success, productId, variantId, quantity));
    }
}
