package app.dialog;

import android.view.View;

/**
 * Cancel button of DialogHelper.showAlert: only closes the dialog.
 */
public final class AlertCancelClickListener implements View.OnClickListener {
    public final DialogHelper owner;

    public AlertCancelClickListener(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Closing is all this does; the alert's cancel has no action of its own.
        owner.dialogBuilder.dialog.dismiss();
    }
}
