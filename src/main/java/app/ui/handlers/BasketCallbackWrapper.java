package app.ui.handlers;

import app.shopify.api.ResultCallback2;

import com.belrito.base.activity.CommonBasketActivity;

/**
 * Hands the call's result as success, and the reloadCart flag it was made with, to BasketRefreshTask
 * on the UI thread.
 */
public final class BasketCallbackWrapper implements ResultCallback2 {
    public final CommonBasketActivity.CartCallback owner;
    public final boolean reloadCart;

    public BasketCallbackWrapper(CommonBasketActivity.CartCallback owner, boolean reloadCart) {
        this.owner = owner;
        this.reloadCart = reloadCart;
    }

    @Override
    public void onResult(boolean success, Object[] data) {
        owner.activity.runOnUiThread(new BasketRefreshTask(owner, success, reloadCart));
    }
}
