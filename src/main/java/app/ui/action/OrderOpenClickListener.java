package app.ui.action;

import android.view.View;

import com.belrito.base.adapter.OrderShopifyAdapter;

import storefront.Order;

/**
 * Listener to open the selected Order.
 *
 */
public final class OrderOpenClickListener implements View.OnClickListener {
    public final OrderShopifyAdapter adapter;
    public final Order order;

    /**
     * Instantiates a new Order open click listener.
     *
     * @param adapter the adapter
     * @param order   the order
     */
    public OrderOpenClickListener(OrderShopifyAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Has the same effect as OrderSelectClickListener.
        adapter.showOrder(order);
    }
}
