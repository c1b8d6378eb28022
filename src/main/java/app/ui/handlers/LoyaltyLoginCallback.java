package app.ui.handlers;

import app.shopify.api.ResultCallback2;

import com.belrito.base.activity.CommonLoginActivity;

/**
 * Passes a login call's success flag to LoginResultTask on the UI thread; the call's data array is
 * dropped.
 */
public final class LoyaltyLoginCallback implements ResultCallback2 {
    public final CommonLoginActivity activity;

    public LoyaltyLoginCallback(CommonLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, Object[] data) {
        activity.runOnUiThread(new LoginResultTask(activity, isSuccess));
    }
}
