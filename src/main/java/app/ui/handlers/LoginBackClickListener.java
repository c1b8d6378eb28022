/*
 * Back button on the login screen; it calls the activity's onBackPressed, so it behaves like the
 * system back key.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonLoginActivity;

public final class LoginBackClickListener implements View.OnClickListener {
    public final CommonLoginActivity activity;

    public LoginBackClickListener(CommonLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
