package app.dialog;

import android.app.Activity;

import app.R;

/**
 * Runs on the UI thread after the back-in-stock request was accepted: tells the user they will
 * be notified.
 */
public final class InformMeSuccessRunnable implements Runnable {
    public final Activity activity;

    public InformMeSuccessRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A dialog cannot be shown on a closing activity.
        if (activity.isFinishing()) return;
        // A fresh DialogHelper is made from the activity, so nothing of the prompt that sent the
        // request is needed here.
        new DialogHelper(activity).showAlert(R.drawable.back_in_stok_icon,
                activity.getString(R.string.application_alert_message_thank_you),
                activity.getString(R.string.inform_me_alert_message_success),
                null, null, false);
    }
}
