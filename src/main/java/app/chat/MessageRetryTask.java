/*
 * Shows the no-internet dialog with an action that calls authenticateUser again on the message
 * screen.
 */
package app.chat;

import com.belrito.base.activity.chat.MessageScreenActivity;

import app.dialog.DialogHelper;

public final class MessageRetryTask implements Runnable {
    public final MessageScreenActivity activity;

    public MessageRetryTask(final MessageScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        (new DialogHelper(activity)).showNoInternetDialog(
            () -> activity.authenticateUser(),
            true,
            null);
    }
}
