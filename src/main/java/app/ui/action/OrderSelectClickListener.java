/*
 * Forwards its order to the adapter's showOrder on click, the same call OrderOpenClickListener
 * makes.
 */
package app.ui.action;

import android.view.View;

import com.belrito.base.adapter.OrderShopifyAdapter;

import storefront.Order;

public final class OrderSelectClickListener implements View.OnClickListener {
    public final OrderShopifyAdapter adapter;
    public final Order order;

    public OrderSelectClickListener(OrderShopifyAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        adapter.showOrder(order);
    }
}
