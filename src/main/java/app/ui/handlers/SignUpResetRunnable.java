/*
 * Returns the sign-up screen from busy to idle: the submit button is enabled again and the
 * progress view hidden, so another attempt can be made.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonSignUpActivity;

public final class SignUpResetRunnable implements Runnable {

    public final CommonSignUpActivity activity;

    @Override
    public final void run() {
        CommonSignUpActivity commonSignUpActivity = this.activity;
        commonSignUpActivity.submitButton.setEnabled(true);
        commonSignUpActivity.progressView.setVisibility(View.GONE);
    }

    public SignUpResetRunnable(CommonSignUpActivity commonSignUpActivity) {
        this.activity = commonSignUpActivity;
    }
}
