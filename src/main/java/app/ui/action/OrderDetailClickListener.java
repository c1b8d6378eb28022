/*
 * Holds the order bound to a row and forwards it to the adapter's handleOrderAction when clicked.
 */
package app.ui.action;

import android.view.View;

import com.belrito.base.adapter.OrderShopifyAdapter;

import storefront.Order;

public final class OrderDetailClickListener implements View.OnClickListener {
    public final OrderShopifyAdapter adapter;
    public final Order order;

    public OrderDetailClickListener(OrderShopifyAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Performs the same action as OrderAgainClickListener.
        adapter.handleOrderAction(order);
    }
}
