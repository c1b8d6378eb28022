package app.ui.handlers;

import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonSignUpActivity;

/** The new customer is logged in with the email and password just given; then the screen closes. */
public final class SignUpCompleteRunnable implements Runnable {
    public final CommonSignUpActivity activity;

    public SignUpCompleteRunnable(CommonSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The answer may arrive off the UI thread. On success the new customer is logged in; on
        // failure its values carry the message to SignUpErrorTask.
        CommonLoginActivity.requestToken(String.valueOf(activity.emailField.getText()), String.valueOf(activity.passwordField.getText()),
                (success, values) -> activity.runOnUiThread(success ? () -> CommonLoginActivity.onLoggedIn(activity) : new SignUpErrorTask(activity, values)));
    }
}
