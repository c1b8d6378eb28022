package app.ui.handlers;

import com.belrito.base.activity.CommonBasketActivity;

import app.shopify.api.ResultCallback;

/** A gift card was taken off the checkout: the totals follow; a failure shows the error and keeps them. */
public final class GiftCardRemoveCallback implements ResultCallback {
    public final CommonBasketActivity activity;

    public GiftCardRemoveCallback(CommonBasketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object... values) {
        // Either outcome is moved to the UI thread. On failure the values are dropped, so the
        // error task never sees the server's message.
        activity.runOnUiThread(success ? activity::updateTotals : new BasketErrorTask(activity, false));
    }
}
