package app.ui.action;

import android.view.View;

import com.belrito.base.adapter.OrderShopifyAdapter;

import storefront.u5;

/**
 * Passes the tapped order to the adapter's order action.
 */
public final class OrderConfirmClickListener implements View.OnClickListener {
    public final OrderShopifyAdapter adapter;
    public final u5 order;

    public OrderConfirmClickListener(OrderShopifyAdapter adapter, u5 order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Performs the same action as OrderDetailClickListener.
        adapter.handleOrderAction(order);
    }
}
