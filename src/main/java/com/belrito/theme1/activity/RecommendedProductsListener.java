package com.belrito.theme1.activity;

import android.view.View;

import java.util.List;

import app.model.ChatProduct;

/** The recommended products arrived: they fill the list (in place), or the empty view shows. */
public class RecommendedProductsListener {
    public final Theme1ProductDetailActivity activity;

    public RecommendedProductsListener(Theme1ProductDetailActivity activity) {
        this.activity = activity;
    }

    public void onProducts(List<ChatProduct> products) {
        // The list is cleared and refilled in place before the adapter is told. This must run on
        // the UI thread, as the recommendations callback arranges.
        activity.recommendedProducts.clear();
        activity.recommendedProducts.addAll(products);
        activity.recommendedAdapter.notifyDataSetChanged();
        activity.noRecommendedView.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
