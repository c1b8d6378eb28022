/*
 * Starts sign-up: shows the progress layout and disables the sign-up button before calling signUp,
 * so a second tap cannot start another until something enables it again.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonSignUpActivity;

public final class SignUpClickListener implements View.OnClickListener {
    public final CommonSignUpActivity activity;

    public SignUpClickListener(CommonSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.signUpButton.setEnabled(false);
        activity.signUp();
    }
}
