/*
 * Builds a list with a centred spinner in code and fills it from one GraphQL query on the
 * application's graph client. The query selects the customer by AccountManager.customerToken(),
 * using the OrdersConnectionFields selection. The callback hides the spinner on both success and
 * failure. On success it appends each edge's node in the order returned, then notifies the
 * adapter.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.OrderShopifyAdapter;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AccountManager;
import app.shopify.api.CustomerOrdersCallback;
import app.shopify.api.OrdersConnectionFields;
import storefront.Order;
import storefront.OrderConnection;
import storefront.OrderEdge;
import storefront.QueryRootQuery;

/** The logged-in customer's orders (MY_ORDER entries, and the way back from a review), newest first. */
public class CommonOrderFragment extends BaseFragment {
    public final List<Order> orders = new ArrayList<>();
    public OrderShopifyAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout screen = new FrameLayout(requireContext());
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        ProgressBar progress = new ProgressBar(requireContext());
        // The spinner is also handed to the adapter, not only shown here.
        adapter = new OrderShopifyAdapter(requireActivity(), orders, progress);
        list.setAdapter(adapter);
        screen.addView(list);
        screen.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        QueryRootQuery query = AccountManager.buildQuery(root -> root.selectCustomer(AccountManager.customerToken(), OrdersConnectionFields.INSTANCE));
        // The result is moved onto the UI thread before any view or the list is touched.
        BelritoApplication.instance.getGraphClient().queryGraph(query).enqueue(new CustomerOrdersCallback(query, (success, values) ->
                requireActivity().runOnUiThread(() -> {
                    progress.setVisibility(View.GONE);
                    if (success) {
                        // values[0] is read as the customer's OrderConnection; each edge carries
                        // one order.
                        for (OrderEdge edge : ((OrderConnection) values[0]).getEdges()) {
                            orders.add(edge.getNode());
                        }
                        adapter.notifyDataSetChanged();
                    }
                })));
        return screen;
    }
}
