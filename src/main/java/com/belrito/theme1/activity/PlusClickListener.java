package com.belrito.theme1.activity;

import android.view.View;

import app.model.ItemVariant;

/** Adds one to the quantity, up to the units in stock of the chosen variant (or of the only one). */
public class PlusClickListener implements View.OnClickListener {
    public final Theme1ProductDetailActivity activity;

    public PlusClickListener(Theme1ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int quantity = Integer.parseInt(activity.amountText.getText().toString());
        // With no variant chosen, a product with exactly one variant uses that one; otherwise
        // there is no limit.
        ItemVariant variant = activity.selectedVariant != null ? activity.selectedVariant
                : activity.product.getVariants().size() == 1 ? activity.product.getVariants().get(0) : null;
        // Unknown stock also allows adding. For example, 5 in stock lets the count reach 5 at
        // most.
        if (variant == null || variant.getQuantityAvailable() == null || quantity < variant.getQuantityAvailable()) {
            activity.amountText.setText(String.valueOf(quantity + 1));
        }
    }
}
