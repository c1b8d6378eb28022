/*
 * Retry action for the message screen's error alert, which starts sending again by authenticating
 * the user.
 */
package app.chat;

import com.belrito.base.activity.chat.MessageScreenActivity;

public final class RetryLoadTask implements Runnable {
    public final MessageScreenActivity activity;

    public RetryLoadTask(final MessageScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.authenticateUser();
    }
}
