/*
 * Shows a failed authentication or chat creation on the message screen. It first hides the
 * progress view. For a 404 it shows the disabled alert; otherwise it re-enables the send button
 * and offers a retry that authenticates again.
 */
package app.chat;

import android.view.View;

import com.belrito.base.activity.chat.MessageScreenActivity;

import app.R;
import app.dialog.AppHelper;
import app.dialog.DialogHelper;

import java.net.HttpURLConnection;

public final class MessageErrorTask implements Runnable {
    public final MessageScreenActivity activity;
    public final int statusCode;

    public MessageErrorTask(final MessageScreenActivity activity, final int statusCode) {
        this.activity = activity;
        this.statusCode = statusCode;
    }

    @Override
    public void run() {
        activity.progressView.setVisibility(View.GONE);
        // The send button is not re-enabled in the 404 branch.
        if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
            AppHelper.showDisabledAlert(activity);
        } else {
            activity.sendButton.setEnabled(true);
            DialogHelper helper = new DialogHelper(activity);
            helper.showErrorAlert(activity.getString(R.string.alert_title_warning).toUpperCase(),
                activity.getString(R.string.ann_error_has_occured),
                activity.getString(R.string.application_alert_button_title_try_again).toUpperCase(),
                new RetryLoadTask(activity), true);
        }
    }
}
