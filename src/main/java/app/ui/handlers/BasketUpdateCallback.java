/*
 * Has the same body as BasketResultCallback. Each result is posted to the UI thread as a
 * BasketRefreshRunnable carrying the activity, the success flag, refreshOnResult and the data
 * array unchanged.
 */
package app.ui.handlers;

import app.shopify.api.ResultCallback2;

import com.belrito.base.activity.CommonBasketActivity;

public final class BasketUpdateCallback implements ResultCallback2 {
    public final CommonBasketActivity activity;
    public final boolean refreshOnResult;

    public BasketUpdateCallback(CommonBasketActivity activity, boolean refreshOnResult) {
        this.activity = activity;
        this.refreshOnResult = refreshOnResult;
    }

    @Override
    public void onResult(boolean isSuccess, Object[] data) {
        activity.runOnUiThread(new BasketRefreshRunnable(
                activity, isSuccess, refreshOnResult, data));
    }
}
