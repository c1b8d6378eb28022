/*
 * Opens the customiser screen for one product, passing the product id and the quantity currently
 * shown in the product screen's amount field.
 */
package com.belrito.theme1.activity;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CustomizeProductDetailActivity;

/** The customise button: opens the product customiser (CustomizeProductDetailActivity) on the product's number. */
public class CustomizeClickListener implements View.OnClickListener {
    public final Theme1ProductDetailActivity activity;
    public final String productId;

    public CustomizeClickListener(Theme1ProductDetailActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onClick(View view) {
        // The amount text is parsed on each tap, so text that is not a whole number throws
        // NumberFormatException here.
        activity.startActivity(new Intent(activity, CustomizeProductDetailActivity.class).putExtra("productId", productId)
                .putExtra("quantity", Integer.parseInt(activity.amountText.getText().toString())));
    }
}
