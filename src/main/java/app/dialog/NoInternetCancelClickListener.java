package app.dialog;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Cancel button of DialogHelper.showNoInternetDialog: closes the dialog, then runs the cancel action if one is given.
 */
public final class NoInternetCancelClickListener implements View.OnClickListener {
    public final DialogHelper owner;
    @Nullable
    public final Runnable runnable;

    public NoInternetCancelClickListener(DialogHelper owner, @Nullable Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(View v) {
        // Dismissed before the cancel action, so the dialog is closed even if the action throws; a
        // null action only closes it.
        owner.dialogBuilder.dialog.dismiss();
        if (runnable != null) {
            runnable.run();
        }
    }
}
