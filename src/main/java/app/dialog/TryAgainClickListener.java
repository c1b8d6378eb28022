package app.dialog;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * "Try again" button of DialogHelper.showNoInternetDialog: closes the dialog, then runs the optional retry action.
 */
public final class TryAgainClickListener implements View.OnClickListener {
    public final DialogHelper owner;
    @Nullable
    public final Runnable runnable;

    public TryAgainClickListener(DialogHelper owner, @Nullable Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is closed before the retry runs, so the retry never starts with this dialog
        // still open. With no retry action, the tap only closes the dialog.
        owner.dialogBuilder.dialog.dismiss();
        if (runnable != null) {
            runnable.run();
        }
    }
}
