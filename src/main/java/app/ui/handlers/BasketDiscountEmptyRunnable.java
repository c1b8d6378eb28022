/*
 * Shows a warning that no discount code was given. Dismissing it with OK runs
 * BasketDiscountResetRunnable, which re-enables the checkout and discount buttons that
 * DiscountApplyClickListener disabled.
 */
package app.ui.handlers;

import app.R;
import app.dialog.DialogHelper;

import com.belrito.base.activity.CommonBasketActivity;

public final class BasketDiscountEmptyRunnable implements Runnable {
    public final CommonBasketActivity activity;

    public BasketDiscountEmptyRunnable(CommonBasketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new DialogHelper(activity).showWarningDialog(activity.getString(R.string.application_alert_message_discount_empty), activity.getString(R.string.button_title_ok).toUpperCase(), new BasketDiscountResetRunnable(activity), false);
    }
}
