package app.ui.handlers;

import android.content.Intent;

import app.dialog.AppHelper;
import com.belrito.base.model.event.CartUpdatedEvent;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CustomizeProductDetailActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Finishes an add-to-basket for a customised product: on success records the variant's quantity,
 * announces the cart change and opens the basket.
 */
public final class CustomizeOrderTask implements Runnable {
    public final CustomizeProductDetailActivity activity;
    public final boolean success;
    public final long productId;
    public final long variantId;
    public final int quantity;

    public CustomizeOrderTask(CustomizeProductDetailActivity activity, boolean success, long productId, long variantId, int quantity) {
        this.activity = activity;
        this.success = success;
        this.productId = productId;
        this.variantId = variantId;
        this.quantity = quantity;
    }

    @Override
    public void run() {
        // Dismissed before branching so both outcomes close the dialog.
        activity.progressDialog.dismiss();
        if (success) {
            // The variant is set to the quantity, not added to an existing count.
            BelritoApplication.instance.updateBasketItem(AppHelper.encodeVariantId(String.valueOf(variantId)), quantity);
            // Posting the event lets other subscribed screens refresh their cart display.
            EventBus.getDefault().post(new CartUpdatedEvent());
            Class cls = AppHelper.getActivityClass("basket", false);
            Intent intent = new Intent(activity, cls);
            activity.startActivity(intent);
            // The detail screen finishes so back from the basket does not return to it.
            activity.finish();
        } else {
            // Failures pass the variant id, product id and quantity back to the activity.
            activity.onAddToBasketFailed(variantId, productId, quantity);
        }
    }

}
