package app.ui.handlers;

import com.belrito.base.activity.CommonLoginActivity;

import app.dialog.AccountManager;

/** Logged in: the customer is also signed in to the loyalty programme (where the config has one), then the screen closes. */
public final class LoginSuccessRunnable implements Runnable {
    public final CommonLoginActivity activity;
    public final Object[] data;

    public LoginSuccessRunnable(CommonLoginActivity activity, Object[] data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        // The loading view is hidden before the loyalty call starts, so no progress shows while
        // that call runs.
        activity.loadingView.setVisibility(android.view.View.GONE);
        // The email and password are read again from the fields when this runs, so the fields must
        // still hold the values used for the shop login.
        AccountManager.loyaltySignIn(String.valueOf(activity.emailField.getText()), String.valueOf(activity.passwordField.getText()),
                new LoyaltyLoginCallback(activity));
    }
}
