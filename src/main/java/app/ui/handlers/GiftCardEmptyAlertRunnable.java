/*
 * Shows the warning that the gift card field is empty, with an upper-cased OK button;
 * BasketDiscountResetRunnable is passed as the dialog's action, and GiftCardApplyClickListener
 * posts this to the UI thread.
 */
package app.ui.handlers;

import com.belrito.base.activity.CommonBasketActivity;

import app.R;
import app.dialog.DialogHelper;

public final class GiftCardEmptyAlertRunnable implements Runnable {
    public final CommonBasketActivity activity;

    @Override
    public final void run() {
        DialogHelper dialogHelper = new DialogHelper(activity);
        dialogHelper.showWarningDialog(activity.getString(R.string.application_alert_message_gift_card_empty), activity.getString(R.string.button_title_ok).toUpperCase(), new BasketDiscountResetRunnable(activity), false);
    }

    public GiftCardEmptyAlertRunnable(CommonBasketActivity activity) {
        this.activity = activity;
    }
}
