/*
 * Starts a login on tap, disabling the login button first so repeated taps cannot send several
 * login requests at once.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonLoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final CommonLoginActivity activity;

    public LoginClickListener(CommonLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loginButton.setEnabled(false);
        activity.login();
    }
}
