/*
 * Reports a failed live configuration load. It hides the progress bar and shows a retry dialog
 * whose button calls the callback with "YES". Error code 0 gets the generic message. Other codes
 * get the server-error message, plus a second button that opens the shop's web address when the
 * synced record has a non-empty one.
 */
package app.ui.handlers;

import android.text.TextUtils;
import android.view.View;

import app.R;
import app.dialog.ConfirmCallback;
import app.dialog.DialogHelper;
import app.dialog.AccountManager;

import com.belrito.base.activity.LiveConfigActivity;

import io.realm.Realm;

public final class LiveConfigErrorRunnable implements Runnable {
    public final LiveConfigActivity activity;
    public final int errorCode;
    public final ConfirmCallback callback;

    public LiveConfigErrorRunnable(LiveConfigActivity activity, int errorCode, ConfirmCallback callback) {
        this.activity = activity;
        this.errorCode = errorCode;
        this.callback = callback;
    }

    @Override
    public void run() {
        activity.progressBar.setVisibility(View.INVISIBLE);
        if (errorCode == 0) {
            new DialogHelper(activity).showWarningDialog(activity.getString(R.string.ann_error_has_occured), activity.getString(R.string.application_alert_button_title_try_again), new ConfirmYesRunnable(callback), false);
        } else if (AccountManager.getSyncItem(Realm.getDefaultInstance()) != null && !TextUtils.isEmpty(AccountManager.getSyncItem(Realm.getDefaultInstance()).getShopWebUrl())) {
            // The extra label and LiveConfigOpenWebRunnable add the open-web choice beside the
            // try-again button.
            new DialogHelper(activity).showConfirmWarningDialog(activity.getString(R.string.no_connection_500_pop_up), activity.getString(R.string.application_alert_button_title_try_again), new ConfirmYesRunnable(callback), true, activity.getString(R.string.no_connection_shop_web), new LiveConfigOpenWebRunnable(activity));
        } else {
            new DialogHelper(activity).showWarningDialog(activity.getString(R.string.no_connection_500_pop_up), activity.getString(R.string.application_alert_button_title_try_again), new ConfirmYesRunnable(callback), false);
        }
    }
}
