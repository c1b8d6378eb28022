/*
 * Hides the login screen's loading view; as a Runnable, it can be posted to the UI thread from a
 * background callback.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonLoginActivity;

public final class LoginHideRunnable implements Runnable {
    public final CommonLoginActivity activity;

    @Override
    public final void run() {
        this.activity.loadingView.setVisibility(View.GONE);
    }

    public LoginHideRunnable(CommonLoginActivity commonLoginActivity) {
        this.activity = commonLoginActivity;
    }
}
