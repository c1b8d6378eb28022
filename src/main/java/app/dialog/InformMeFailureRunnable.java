package app.dialog;

import android.app.Activity;

import app.R;

/**
 * Runs on the UI thread after the back-in-stock request failed: shows an error alert.
 */
public final class InformMeFailureRunnable implements Runnable {
    public final Activity activity;

    public InformMeFailureRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A dialog cannot be shown on a closing activity.
        if (activity.isFinishing()) return;
        // Each run makes its own DialogHelper from the activity, so only the activity has to be
        // kept until the request ends.
        new DialogHelper(activity).showErrorAlert(activity.getString(R.string.alert_title_warning),
                activity.getString(R.string.inform_me_alert_message_failure),
                null, null, false);
    }
}
