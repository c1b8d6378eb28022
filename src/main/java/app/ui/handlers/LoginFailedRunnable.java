/*
 * Runnable wrapper that lets the activity's onLoginFailed handler be posted to the UI thread.
 */
package app.ui.handlers;

import com.belrito.base.activity.CommonLoginActivity;

public final class LoginFailedRunnable implements Runnable {
    public final CommonLoginActivity activity;

    public LoginFailedRunnable(CommonLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onLoginFailed();
    }
}
