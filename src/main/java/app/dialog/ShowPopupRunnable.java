package app.dialog;

import android.app.Activity;

import app.R;
import app.model.ApplicationMessage;

/**
 * Shows a popup message of the app config on the activity, as an alert with an OK button, unless
 * the activity is already going away.
 */
public final class ShowPopupRunnable implements Runnable {
    public final Activity activity;
    public final ApplicationMessage message;

    public ShowPopupRunnable(Activity activity, ApplicationMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // A dialog on an activity that is already finishing would outlive its window, so nothing
        // is shown then. A message without text has nothing to show.
        if (activity.isFinishing() || message.getMessage() == null) {
            return;
        }
        new DialogHelper(activity).showAlert(R.drawable.popup_message_icon,
                activity.getString(R.string.application_alert_title_message), message.getMessage(),
                null, null, false);
    }
}
