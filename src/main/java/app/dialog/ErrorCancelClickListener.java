/*
 * Closes the dialog that the owner's dialogBuilder holds, with no further action.
 */
package app.dialog;

import android.view.View;

/**
 * Cancel button of DialogHelper.showErrorAlert: only closes the dialog.
 */
public final class ErrorCancelClickListener implements View.OnClickListener {
    public final DialogHelper owner;

    public ErrorCancelClickListener(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Unlike ErrorOkClickListener, nothing runs after the dismiss.
        owner.dialogBuilder.dialog.dismiss();
    }
}
