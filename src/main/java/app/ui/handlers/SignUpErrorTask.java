package app.ui.handlers;

import com.belrito.base.activity.CommonSignUpActivity;

import app.dialog.DialogHelper;

/** A failed sign up: the form comes back and the shop's message (or a general one) shows. */
public final class SignUpErrorTask implements Runnable {
    public final CommonSignUpActivity activity;
    public final Object[] data;

    public SignUpErrorTask(CommonSignUpActivity activity, Object[] data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        // The reset runs inline rather than being posted, so the form is back before the dialog
        // appears.
        new SignUpResetRunnable(activity).run();
        // Only data[0] is shown. Null or empty data falls back to the general message.
        new DialogHelper(activity).showWarningDialog(data != null && data.length > 0 ? String.valueOf(data[0])
                : activity.getString(app.R.string.ann_error_has_occured), activity.getString(app.R.string.button_title_ok).toUpperCase(), null, false);
    }
}
