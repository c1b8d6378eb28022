package app.ui.action;

import android.content.Intent;

import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.adapter.OrderShopifyAdapter;

import app.dialog.AppHelper;
import app.dialog.DialogResultCallback;

/**
 * Receives the result of an order action. It hides the adapter's progress view on the UI thread
 * and, only on success, opens the activity registered under the "basket" key.
 */
public final class OrderBasketCallback implements DialogResultCallback {
    public final OrderShopifyAdapter adapter;

    public OrderBasketCallback(OrderShopifyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(boolean success) {
        ((BelritoBaseActivity) adapter.context).runOnUiThread(new OrderHideProgressRunnable(adapter));
        if (success) {
            Class activityClass = AppHelper.getActivityClass("basket", false);
            Intent intent =
                new Intent(adapter.context, activityClass);
            adapter.context.startActivity(intent);
        }
    }
}
