/*
 * Applies a discount code from the basket screen after checking that one is available, either
 * typed into the visible input or saved on the application.
 */
package app.ui.handlers;

import android.view.View;

import app.dialog.AppHelper;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

/**
 * Validates the entered or stored discount code before applying it.
 */
public final class DiscountApplyClickListener implements View.OnClickListener {
    public final CommonBasketActivity activity;

    public DiscountApplyClickListener(CommonBasketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppHelper.hideKeyboard(activity);
        // Both buttons are disabled before any check so a second tap cannot start a parallel
        // attempt; the empty path re-enables them through BasketDiscountResetRunnable.
        activity.checkoutButton.setEnabled(false);
        activity.discountButton.setEnabled(false);
        // With the input visible, only an empty field counts as missing; with it hidden, only a
        // null or empty saved code does.
        if ((String.valueOf(activity.discountCodeInput.getText()).isEmpty() || (activity.discountInputLayout.getVisibility() != View.VISIBLE)) && (activity.discountInputLayout.getVisibility() == View.VISIBLE || BelritoApplication.instance.discountCode == null ||
                BelritoApplication.instance.discountCode.isEmpty())) {
            activity.runOnUiThread(new BasketDiscountEmptyRunnable(activity));
        } else {
            String discountCode = String.valueOf(activity.discountCodeInput.getText());
            // A typed code wins; if the field is empty the saved code is reused. For example, with
            // the input hidden and empty and "SAVE10" saved, "SAVE10" is applied.
            if (discountCode.isEmpty() && BelritoApplication.instance.discountCode != null && !BelritoApplication.instance.discountCode.isEmpty()) {
                discountCode = BelritoApplication.instance.discountCode;
            }
            // The chosen code is saved back before it is applied, so a later tap can reuse it.
            BelritoApplication.instance.discountCode = discountCode;
            activity.applyDiscountCode(discountCode, false);
        }
    }
}
