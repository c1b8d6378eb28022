/*
 * Reads the dialog through the owner's builder only when clicked, so it closes whichever dialog
 * that builder holds at that moment.
 */
package app.dialog;

import android.view.View;

/**
 * Cancel button of DialogHelper.showWarningDialog: only closes the dialog.
 */
public final class WarningCancelClickListener implements View.OnClickListener {
    public final DialogHelper owner;

    public WarningCancelClickListener(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.dialogBuilder.dialog.dismiss();
    }
}
