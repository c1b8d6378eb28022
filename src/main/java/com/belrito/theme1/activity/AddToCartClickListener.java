package com.belrito.theme1.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.AppHelper;

/**
 * The add to basket button: adds the chosen variant in the chosen quantity, or, while options are
 * still to choose, shows the options, or, for a sold-out variant, offers to tell when it is back.
 */
public class AddToCartClickListener implements View.OnClickListener {
    public final Theme1ProductDetailActivity activity;

    public AddToCartClickListener(Theme1ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The variant list is taken as the first child of variantLayout; the cast throws if that
        // child is not a RecyclerView.
        AppHelper.handleAddToCartClick(activity, activity.addToCartText, activity.product, activity.amountText,
                (RecyclerView) activity.variantLayout.getChildAt(0), activity.addToCartAnimation, activity.detailScroll,
                activity.variantLayout);
    }
}
