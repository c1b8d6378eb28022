/*
 * Forwards a basket call's outcome to the UI thread. BasketRefreshRunnable gets the activity, the
 * success flag, the refreshOnResult flag given at construction and the raw data array.
 */
package app.ui.handlers;

import app.shopify.api.ResultCallback2;

import com.belrito.base.activity.CommonBasketActivity;

public final class BasketResultCallback implements ResultCallback2 {
    public final CommonBasketActivity activity;
    public final boolean refreshOnResult;

    public BasketResultCallback(CommonBasketActivity activity, boolean refreshOnResult) {
        this.activity = activity;
        this.refreshOnResult = refreshOnResult;
    }

    @Override
    public void onResult(boolean isSuccess, Object[] data) {
        activity.runOnUiThread(new BasketRefreshRunnable(
                activity, isSuccess, refreshOnResult, data));
    }
}
