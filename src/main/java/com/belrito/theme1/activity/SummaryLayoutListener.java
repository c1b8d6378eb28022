package com.belrito.theme1.activity;

import android.content.Intent;
import android.view.ViewTreeObserver;

import app.dialog.AppHelper;

/** Once the review summary is laid out, a tap on it opens the product's reviews (the "reviewList" screen). */
public class SummaryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Theme1ProductDetailActivity activity;

    public SummaryLayoutListener(Theme1ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.summaryLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Class<?> reviews = AppHelper.getActivityClass("reviewList", true);
        if (reviews != null) {
            activity.summaryLayout.setOnClickListener(v -> activity.startActivity(
                    new Intent(activity, reviews).putExtra("productId", activity.productId)));
        }
    }
}
