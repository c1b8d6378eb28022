package app.ui.handlers;

import android.content.Intent;

import app.dialog.AppHelper;
import com.belrito.base.model.event.CartUpdatedEvent;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CustomizeProductDetailActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Finishes an add-to-basket for a customised product: on success records one unit, announces the
 * cart change and opens the basket.
 */
public final class CustomizeOrderTask implements Runnable {
    public final CustomizeProductDetailActivity activity;
    public final boolean success;
    public final long productId;
    public final long basketId;
    public final int errorCode;

    public CustomizeOrderTask(CustomizeProductDetailActivity activity, boolean success, long productId, long basketId, int errorCode) {
        this.activity = activity;
        this.success = success;
        this.productId = productId;
        this.basketId = basketId;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        // Dismissed before branching so both outcomes close the dialog.
        activity.progressDialog.dismiss();
        if (success) {
            // The product id is encoded as a variant id and set to quantity 1, not added to an
            // existing count.
            BelritoApplication.instance.updateBasketItem(AppHelper.encodeVariantId(String.valueOf(productId)), 1);
            // Posting the event lets other subscribed screens refresh their cart display.
            EventBus.getDefault().post(new CartUpdatedEvent());
            Class cls = AppHelper.getActivityClass("basket", false);
            Intent intent = new Intent(activity, cls);
            activity.startActivity(intent);
            // The detail screen finishes so back from the basket does not return to it.
            activity.finish();
        } else {
            // Failures pass the basket id, product id and error code back to the activity.
            activity.onAddToBasketFailed(basketId, productId, errorCode);
        }
    }

}
