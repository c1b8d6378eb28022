package app.dialog;

import android.app.Activity;
import android.view.View;

/**
 * The "yes" of the exit question: closes the dialog and the screen that asked, which leaves the
 * app.
 */
public final class ExitAppClickListener implements View.OnClickListener {
    public final DialogHelper owner;

    public ExitAppClickListener(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialogBuilder.dialog.dismiss();
        // With a context that is not an Activity, only the dialog closes.
        if (owner.context instanceof Activity) {
            ((Activity) owner.context).finish();
        }
    }
}
