package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;

/** Shows the basket's progress while the checkout is being changed, and hides it after. */
public final class BasketLoadingRunnable implements Runnable {
    public final CommonBasketActivity activity;
    public final boolean loading;

    public BasketLoadingRunnable(CommonBasketActivity activity, boolean loading) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public void run() {
        // Hidden with GONE. This touches a view, so it must run on the UI thread.
        activity.progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
