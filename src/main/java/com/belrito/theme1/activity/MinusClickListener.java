/*
 * Lowers the quantity shown in the amount field by one on each tap, never below 1.
 */
package com.belrito.theme1.activity;

import android.view.View;

/** Takes one from the quantity, down to 1. */
public class MinusClickListener implements View.OnClickListener {
    public final Theme1ProductDetailActivity activity;

    public MinusClickListener(Theme1ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int quantity = Integer.parseInt(activity.amountText.getText().toString());
        // At 1 the tap does nothing: "2" becomes "1", then stays "1".
        if (quantity > 1) {
            activity.amountText.setText(String.valueOf(quantity - 1));
        }
    }
}
