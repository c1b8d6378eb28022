/*
 * Forwards an add-to-cart tap on the variant screen to AppHelper.handleAddToCartClick. It passes
 * the activity's product, amount field, variant list, button text, animation and layout, and
 * leaves one argument null.
 */
package app.ui.handlers;

import android.view.View;

import app.dialog.AppHelper;

import com.belrito.base.activity.ChooseVariantActivity;

public final class ChooseVariantAddToCartListener implements View.OnClickListener {
    public final ChooseVariantActivity activity;

    public ChooseVariantAddToCartListener(ChooseVariantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppHelper.handleAddToCartClick(activity, activity.addToCartText, activity.product, activity.amountText, activity.variantList, activity.addToCartAnimation, null, activity.variantLayout);
    }
}
