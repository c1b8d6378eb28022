package app.ui.handlers;

import app.shopify.api.ResultCallback2;

import com.belrito.base.activity.CommonBasketActivity;

/**
 * Ignores its own success field for status; it passes the call's result as success and the stored
 * flag as reloadCart.
 */
public final class BasketCallbackWrapper implements ResultCallback2 {
    public final CommonBasketActivity.CartCallback owner;
    public final boolean success;

    public BasketCallbackWrapper(CommonBasketActivity.CartCallback owner, boolean success) {
        this.owner = owner;
        this.success = success;
    }

    @Override
    public void onResult(boolean isSuccess, Object[] data) {
        owner.activity.runOnUiThread(new BasketRefreshTask(owner, isSuccess, success));
    }
}
