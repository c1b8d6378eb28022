/*
 * Click handler on the login screen that opens the forgot-password screen from the login activity.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonForgotPasswordActivity;
import com.belrito.base.activity.CommonLoginActivity;

import java.util.Objects;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final CommonLoginActivity activity;

    @Override
    public final void onClick(View view) {
        Activity loginActivity = this.activity;
        // Throws NullPointerException before the intent is built if the listener was made without
        // an activity.
        Objects.requireNonNull(loginActivity);
        loginActivity.startActivity(new Intent(loginActivity, CommonForgotPasswordActivity.class));
    }

    public ForgotPasswordClickListener(CommonLoginActivity commonLoginActivity) {
        this.activity = commonLoginActivity;
    }
}
