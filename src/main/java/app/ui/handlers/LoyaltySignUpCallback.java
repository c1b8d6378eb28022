package app.ui.handlers;

import com.belrito.base.activity.CommonSignUpActivity;

import app.shopify.api.ResultCallback2;

/** The loyalty sign-up of a new customer answered: the sign up goes on to the login. */
public final class LoyaltySignUpCallback implements ResultCallback2 {
    public final CommonSignUpActivity activity;

    public LoyaltySignUpCallback(CommonSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object... values) {
        // success and values are ignored, so a failed loyalty sign-up still goes on to log the new
        // customer in.
        activity.runOnUiThread(new SignUpCompleteRunnable(activity));
    }
}
