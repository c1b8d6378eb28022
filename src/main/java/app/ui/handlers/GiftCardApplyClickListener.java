/*
 * Applies the text of the basket's coupon field as a single code through applyCoupons, hiding the
 * keyboard first.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;

import app.dialog.AppHelper;

import java.util.ArrayList;

public final class GiftCardApplyClickListener implements View.OnClickListener {
    public final CommonBasketActivity activity;

    @Override
    public final void onClick(View view) {
        AppHelper.hideKeyboard(activity);
        // True only when the coupon layout is visible and the field is empty; then the empty-field
        // alert runs instead. With the layout hidden, the text is sent even if empty.
        if (!(!String.valueOf(activity.couponInput.getText()).isEmpty() && activity.couponLayout.getVisibility() == View.VISIBLE) && activity.couponLayout.getVisibility() == View.VISIBLE) {
            activity.runOnUiThread(new GiftCardEmptyAlertRunnable(activity));
            return;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(String.valueOf(activity.couponInput.getText()));
        activity.applyCoupons(arrayList, false);
    }

    public GiftCardApplyClickListener(CommonBasketActivity activity) {
        this.activity = activity;
    }

}
