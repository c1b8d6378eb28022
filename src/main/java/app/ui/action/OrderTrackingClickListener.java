/*
 * Opens shipment tracking for an order. It takes the URL of the first tracking entry of the first
 * fulfillment, reports it with the order to the session manager, and then starts the tracking info
 * activity with that URL as "trackingUrl". The fulfillment list is untyped, so its elements are
 * cast to Fulfillment and FulfillmentTrackingInfo.
 */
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

public final class OrderTrackingClickListener implements View.OnClickListener {
    public final List fulfillments;
    public final OrderShopifyAdapter adapter;
    public final Order order;

    public OrderTrackingClickListener(OrderShopifyAdapter adapter, List fulfillments, Order order) {
        this.adapter = adapter;
        this.fulfillments = fulfillments;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // A null or empty list, or a first item with no tracking entries yet, does nothing.
        if (fulfillments != null &&
            fulfillments.size() > 0 && !((Fulfillment) fulfillments.get(0)).getTrackingInfo().isEmpty()) {
            // Tracking is reported before the screen opens. Later fulfillments and tracking
            // entries are ignored, so an order with several shipments shows only the first one.
            SessionManager.getInstance()
                .trackOrder(order,
                    ((FulfillmentTrackingInfo) ((Fulfillment) fulfillments.get(0)).getTrackingInfo()
                        .get(0))
                        .getUrl());
            Intent intent = new Intent(adapter.context,
                CommonOrderTrackInfoActivity.class);
            intent.putExtra("trackingUrl",
                ((FulfillmentTrackingInfo) ((Fulfillment) fulfillments.get(0)).getTrackingInfo()
                    .get(0))
                    .getUrl());
            adapter.context.startActivity(intent);
        }
    }
}
