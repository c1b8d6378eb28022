/*
 * Forwards each change of the basket's loading flag to the UI thread, where BasketLoadingRunnable
 * applies it, so callers may report it from any thread.
 */
package app.ui.handlers;

import com.belrito.base.activity.CommonBasketActivity;

import app.dialog.LoadingCallback;

public final class BasketLoadingCallback implements LoadingCallback {
    public final CommonBasketActivity activity;

    @Override
    public final void onLoadingChanged(boolean loading) {
        this.activity.runOnUiThread(new BasketLoadingRunnable(this.activity, loading));
    }

    public BasketLoadingCallback(CommonBasketActivity commonBasketActivity) {
        this.activity = commonBasketActivity;
    }
}
