/*
 * Lists Shopify storefront orders in rows built in code: a summary line, a line list, a reorder
 * button and a track button. Later code finds these by child index 0 to 3. Expansion state lives
 * in a parallel Boolean list: onBindViewHolder grows it to the order count, and showOrder flips
 * entries. Reorder adds each line's variant to the application basket, shows progressView, and
 * passes the product fetch to OrderBasketCallback, which is built with this adapter.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.shopify.graphql.support.ID;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AppHelper;
import app.shopify.api.StartupManager;
import app.ui.action.OrderBasketCallback;
import app.ui.action.OrderAgainClickListener;
import app.ui.action.OrderOpenClickListener;
import app.ui.action.OrderTrackingClickListener;
import storefront.Order;
import storefront.OrderLineItemEdge;

/**
 * The customer's orders: number and total; a tap shows the order's lines, "order again" puts them
 * into the basket (their products loaded first) and opens it, "track" opens the first
 * fulfilment's tracking.
 */
public class OrderShopifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<Order> orders;
    /**
     * Made visible when a reorder starts.
     */
    public final View progressView;

    public OrderShopifyAdapter(Context context, List<Order> orders, View progressView) {
        this.context = context;
        this.orders = orders;
        this.progressView = progressView;
    }

    /** Order again: the order's lines go into the basket once their products are stored. */
    public void handleOrderAction(Order order) {
        progressView.setVisibility(View.VISIBLE);
        ArrayList<ID> productIds = new ArrayList<>();
        for (OrderLineItemEdge line : order.getLineItems().getEdges()) {
            // Lines with a null variant are skipped: nothing is added for them and no product id
            // is fetched.
            if (line.getNode().getVariant() != null) {
                // The quantity comes from the order line. An id can appear more than once in
                // productIds when several lines share a product.
                BelritoApplication.instance.addToBasket(line.getNode().getVariant().getId().toString(), line.getNode().getQuantity());
                productIds.add(line.getNode().getVariant().getProduct().getId());
            }
        }
        // An order with no lines that have a variant still starts the fetch, with an empty id
        // list.
        StartupManager.fetchProductsByIds(new OrderBasketCallback(this), productIds);
    }

    /** Shows or hides the order's lines. */
    public void showOrder(Order order) {
        // indexOf uses Order equality and finds the first match. expanded must already hold an
        // entry for that position, which the first bind provides. For example, order 2 goes from
        // false to true, row 2 rebinds, and child 1 becomes visible.
        int position = orders.indexOf(order);
        expanded.set(position, !expanded.get(position));
        notifyItemChanged(position);
    }

    /**
     * One flag per order position, where false means collapsed. It is kept by position, not by
     * order, so it must be changed along with orders.
     */
    private final List<Boolean> expanded = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // The padding values are raw pixels, not dp.
        row.setPadding(32, 24, 32, 24);
        row.addView(new TextView(context));
        row.addView(new TextView(context));
        Button reorder = new Button(context);
        reorder.setText(app.R.string.order_reorder);
        row.addView(reorder);
        Button track = new Button(context);
        track.setText(app.R.string.order_track);
        row.addView(track);
        // The subclass is empty because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Pads expanded with false for orders added since the last bind, so a newly listed order
        // starts collapsed. Entries are never removed here.
        while (expanded.size() < orders.size()) {
            expanded.add(false);
        }
        Order order = orders.get(position);
        ViewGroup row = (ViewGroup) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(context.getString(app.R.string.order_number, order.getOrderNumber()) + "  "
                + AppHelper.formatCurrency(order.getTotalPriceV2().getAmount().doubleValue(), order.getTotalPriceV2().getCurrencyCode().toString()));
        StringBuilder lines = new StringBuilder();
        for (OrderLineItemEdge line : order.getLineItems().getEdges()) {
            // One line per item, for example "2 × Shirt". trim() then drops the final newline.
            lines.append(line.getNode().getQuantity()).append(" × ").append(line.getNode().getTitle()).append('\n');
        }
        ((TextView) row.getChildAt(1)).setText(lines.toString().trim());
        row.getChildAt(1).setVisibility(expanded.get(position) ? View.VISIBLE : View.GONE);
        row.setOnClickListener(new OrderOpenClickListener(this, order));
        row.getChildAt(2).setOnClickListener(new OrderAgainClickListener(this, order));
        // Track shows only when there is a first successful fulfilment whose tracking info is not
        // empty. Its listener is set either way and gets the whole fulfilment list.
        boolean tracked = order.getSuccessfulFulfillments() != null && !order.getSuccessfulFulfillments().isEmpty()
                && !order.getSuccessfulFulfillments().get(0).getTrackingInfo().isEmpty();
        row.getChildAt(3).setVisibility(tracked ? View.VISIBLE : View.GONE);
        row.getChildAt(3).setOnClickListener(new OrderTrackingClickListener(this, order.getSuccessfulFulfillments(), order));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
