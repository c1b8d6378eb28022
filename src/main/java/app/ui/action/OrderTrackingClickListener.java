package app.ui.action;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonOrderTrackInfoActivity;
import com.belrito.base.adapter.OrderShopifyAdapter;

import app.dialog.SessionManager;

import java.util.List;
import storefront.Fulfillment;
import storefront.FulfillmentTrackingInfo;
import storefront.Order;

/**
 * Records tracking for an order and opens its tracking page, using the first entry of the first
 * item.
 */
public final class OrderTrackingClickListener implements View.OnClickListener {
    public final List items;
    public final OrderShopifyAdapter adapter;
    public final Order order;

    public OrderTrackingClickListener(OrderShopifyAdapter adapter, List items, Order order) {
        this.adapter = adapter;
        this.items = items;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        OrderShopifyAdapter adapter = this.adapter;
        List items = this.items;
        Order order = this.order;
        // A null or empty list, or a first item with no tracking entries yet, does nothing.
        if (items != null &&
            items.size() > 0 && !((Fulfillment) items.get(0)).getTrackingInfo().isEmpty()) {
            SessionManager.getInstance()
                .trackOrder(order,
                    ((FulfillmentTrackingInfo) ((Fulfillment) items.get(0)).getTrackingInfo()
                        .get(0))
                        .getUrl());
            Intent newActivity = new Intent(adapter.context,
                CommonOrderTrackInfoActivity.class);
            // The same value passed to trackOrder is sent as the tracking URL.
            newActivity.putExtra("trackingUrl",
                ((FulfillmentTrackingInfo) ((Fulfillment) items.get(0)).getTrackingInfo()
                    .get(0))
                    .getUrl());
            adapter.context.startActivity(newActivity);
        }
    }
}
