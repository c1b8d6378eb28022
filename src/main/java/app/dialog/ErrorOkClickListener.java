package app.dialog;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * OK button of DialogHelper.showErrorAlert: closes the dialog, then runs the optional OK action.
 */
public final class ErrorOkClickListener implements View.OnClickListener {
    public final DialogHelper owner;
    @Nullable
    public final Runnable runnable;

    public ErrorOkClickListener(DialogHelper owner, @Nullable Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(View v) {
        // Dismissed before the OK action, so the dialog closes even if the action throws; a null
        // action only closes it.
        owner.dialogBuilder.dialog.dismiss();
        if (runnable != null) {
            runnable.run();
        }
    }
}
