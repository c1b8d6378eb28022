/*
 * Hides the order adapter's progress view. OrderBasketCallback posts it to the UI thread, since
 * view changes must happen there.
 */
package app.ui.action;

import android.view.View;

import com.belrito.base.adapter.OrderShopifyAdapter;

public final class OrderHideProgressRunnable implements Runnable {
    public final OrderShopifyAdapter adapter;

    public OrderHideProgressRunnable(OrderShopifyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.progressView.setVisibility(View.GONE);
    }
}
