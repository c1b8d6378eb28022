/*
 * As a Runnable it can be posted with runOnUiThread. It only sets progressLayout to VISIBLE, and
 * nothing here hides it again.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonLoginActivity;

/**
 * Shows the login progress overlay.
 */
public final class LoginShowProgressTask implements Runnable {
    public final CommonLoginActivity activity;

    public LoginShowProgressTask(CommonLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressLayout.setVisibility(View.VISIBLE);
    }
}
