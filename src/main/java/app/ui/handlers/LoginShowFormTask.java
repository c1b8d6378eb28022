package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonLoginActivity;

/**
 * Shows the login progress overlay despite the class name.
 */
public final class LoginShowFormTask implements Runnable {
    public final CommonLoginActivity activity;

    public LoginShowFormTask(CommonLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressLayout.setVisibility(View.VISIBLE);
    }
}
