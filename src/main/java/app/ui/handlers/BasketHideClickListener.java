/*
 * Click handler that closes the basket's overlay: it hides the soft keyboard first, then sets the
 * overlay layout to GONE.
 */
package app.ui.handlers;

import android.view.View;

import app.dialog.AppHelper;

import com.belrito.base.activity.CommonBasketActivity;

public final class BasketHideClickListener implements View.OnClickListener {
    public final CommonBasketActivity activity;

    public BasketHideClickListener(CommonBasketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppHelper.hideKeyboard(activity);
        activity.overlayLayout.setVisibility(View.GONE);
    }
}
