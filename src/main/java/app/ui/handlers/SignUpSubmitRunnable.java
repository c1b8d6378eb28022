/*
 * Finishes a sign-up. It records a SIGNUP analytics event, then either calls
 * AccountManager.loyaltySignIn with the entered email and password or runs SignUpCompleteRunnable
 * on the UI thread.
 */
package app.ui.handlers;

import android.text.TextUtils;

import com.belrito.base.activity.CommonSignUpActivity;

import app.dialog.AccountManager;
import app.dialog.AnalyticsTracker;
import app.model.AnalyticsEvent;

import java.util.Objects;

public final class SignUpSubmitRunnable implements Runnable {
    public final CommonSignUpActivity activity;

    @Override
    public final void run() {
        CommonSignUpActivity commonSignUpActivity = this.activity;
        Objects.requireNonNull(commonSignUpActivity);
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        AnalyticsEvent analyticsEvent = tracker.event;
        Objects.requireNonNull(analyticsEvent);
        analyticsEvent.action = AnalyticsEvent.ActionType.SIGNUP.toString();
        analyticsEvent.source = AnalyticsEvent.SourceType.APPLICATION.toString();
        analyticsEvent.target = "ANDROID";
        // The tracker hands out one shared event object, so detail is reset to drop any value a
        // previous event left there.
        analyticsEvent.detail = null;
        tracker.trackEvent(analyticsEvent);
        // TextUtils.isEmpty also covers a null source; any value other than "loyalty" takes the
        // plain completion path.
        if (!TextUtils.isEmpty(commonSignUpActivity.signupSource) && commonSignUpActivity.signupSource.equals("loyalty")) {
            AccountManager.loyaltySignIn(String.valueOf(commonSignUpActivity.emailField.getText()), String.valueOf(commonSignUpActivity.passwordField.getText()), new LoyaltySignUpCallback(commonSignUpActivity));
        } else {
            commonSignUpActivity.runOnUiThread(new SignUpCompleteRunnable(commonSignUpActivity));
        }
    }

    public SignUpSubmitRunnable(CommonSignUpActivity commonSignUpActivity) {
        this.activity = commonSignUpActivity;
    }
}
