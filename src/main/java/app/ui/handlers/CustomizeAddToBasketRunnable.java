/*
 * Completes an add-to-basket attempt from the customize screen. The progress dialog is always
 * dismissed first. On success every cart item is added to the basket, the change is announced and
 * the basket opens; on failure the activity is asked to retry from the given index.
 */
package app.ui.handlers;

import android.content.Intent;

import app.dialog.AppHelper;
import com.belrito.base.model.event.CartUpdatedEvent;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CustomizeProductDetailActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public final class CustomizeAddToBasketRunnable implements Runnable {
    public final CustomizeProductDetailActivity activity;
    public final boolean success;
    public final ArrayList items;
    public final int index;

    public CustomizeAddToBasketRunnable(CustomizeProductDetailActivity activity, boolean success, ArrayList items, int index) {
        this.activity = activity;
        this.success = success;
        this.items = items;
        this.index = index;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
        if (success) {
            // Items arrive as a raw list and each is cast to CartItem. Its variant id is encoded
            // by AppHelper before it is added with the item's quantity.
            for (Object o : items) {
                CustomizeProductDetailActivity.CartItem cartItem = (CustomizeProductDetailActivity.CartItem) o;
                BelritoApplication.instance.addToBasket(AppHelper.encodeVariantId(CustomizeProductDetailActivity.CartItem.variantIdOf(cartItem)), cartItem.getQuantity());
            }
            // The CartUpdatedEvent is posted only after all items are added, so subscribers see
            // the full basket.
            EventBus.getDefault().post(new CartUpdatedEvent());

            Class basketClass = AppHelper.getActivityClass("basket", false);
            activity.startActivity(new Intent(activity, basketClass));
            // finish removes the customize screen, so going back from the basket does not return
            // to it.
            activity.finish();
        } else {
            activity.retryAddToBasket(items, index);
        }
    }
}
