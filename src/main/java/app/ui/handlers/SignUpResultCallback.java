/*
 * Routes a sign-up result to the UI thread. Success runs SignUpSubmitRunnable; failure runs
 * SignUpErrorTask with the data array.
 */
package app.ui.handlers;

import app.shopify.api.ResultCallback2;

import com.belrito.base.activity.CommonSignUpActivity;

public final class SignUpResultCallback implements ResultCallback2 {
    public final CommonSignUpActivity activity;

    public SignUpResultCallback(CommonSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object[] data) {
        if (success) {
            activity.runOnUiThread(new SignUpSubmitRunnable(activity));
        } else {
            activity.runOnUiThread(new SignUpErrorTask(activity, data));
        }
    }
}
