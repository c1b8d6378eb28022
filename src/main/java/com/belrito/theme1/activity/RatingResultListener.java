/*
 * Takes the review summary result and, on success, shows the rating row with the average stars and
 * the review count in parentheses; a failed result leaves the row as it was.
 */
package com.belrito.theme1.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.ReviewSummary;
import app.shopify.api.ResultCallback;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/** The product's review summary: its stars and "(count)" are shown once it arrives. */
public class RatingResultListener implements ResultCallback {
    public final Theme1ProductDetailActivity activity;
    public final LinearLayout ratingLayout;
    public final TextView ratingCount;
    public final MaterialRatingBar rating;

    public RatingResultListener(Theme1ProductDetailActivity activity, LinearLayout ratingLayout, TextView ratingCount, MaterialRatingBar rating) {
        this.activity = activity;
        this.ratingLayout = ratingLayout;
        this.ratingCount = ratingCount;
        this.rating = rating;
    }

    @Override
    public void onResult(boolean success, Object... values) {
        if (success) {
            // On success the first value is taken to be the ReviewSummary.
            ReviewSummary summary = (ReviewSummary) values[0];
            // The views are changed through runOnUiThread, which works whichever thread the result
            // arrives on.
            activity.runOnUiThread(() -> {
                ratingLayout.setVisibility(View.VISIBLE);
                rating.setRating(summary.averageRating);
                // A missing count shows as "(0)"; 12 reviews show as "(12)".
                ratingCount.setText("(" + (summary.reviewCount != null ? summary.reviewCount : 0) + ")");
            });
        }
    }
}
