package app.dialog;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * OK button of DialogHelper.showOrderSuccessDialog: closes the dialog, then runs the OK action if one is given.
 */
public final class OrderSuccessOkClickListener implements View.OnClickListener {
    public final DialogHelper owner;
    @Nullable
    public final Runnable runnable;

    public OrderSuccessOkClickListener(DialogHelper owner, @Nullable Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(View v) {
        // The dialog closes first, even if the OK action then throws; a null action only closes
        // it.
        owner.dialogBuilder.dialog.dismiss();
        if (runnable != null) {
            runnable.run();
        }
    }
}
