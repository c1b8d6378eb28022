/*
 * Routes a login reply to the UI thread. On success the reply data goes to LoginSuccessRunnable.
 * On failure LoginHideRunnable is posted and then LoginFailedRunnable, and runOnUiThread keeps
 * them in that order.
 */
package app.ui.handlers;

import app.shopify.api.ResultCallback2;

import com.belrito.base.activity.CommonLoginActivity;

public final class LoginResultCallback implements ResultCallback2 {
    public final CommonLoginActivity activity;

    public LoginResultCallback(CommonLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object[] data) {
        if (success) {
            activity.runOnUiThread(
                    new LoginSuccessRunnable(activity, data));
        } else {
            activity.runOnUiThread(new LoginHideRunnable(activity));
            activity.runOnUiThread(new LoginFailedRunnable(activity));
        }
    }
}
