package app.dialog;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Cancel button of DialogHelper.showConfirmWarningDialog: closes the dialog, then runs the optional cancel action.
 */
public final class ConfirmCancelClickListener implements View.OnClickListener {
    public final DialogHelper owner;
    @Nullable
    public final Runnable runnable;

    public ConfirmCancelClickListener(DialogHelper owner, @Nullable Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(View v) {
        // Closed before the cancel action runs, so the dialog is gone even if the action throws; a
        // null action only closes it.
        owner.dialogBuilder.dialog.dismiss();
        if (runnable != null) {
            runnable.run();
        }
    }
}
