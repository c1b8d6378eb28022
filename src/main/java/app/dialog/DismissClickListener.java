/*
 * Click listener that dismisses owner.dialogBuilder.dialog, the dialog the helper built last at
 * the moment of the click.
 */
package app.dialog;

import android.view.View;

/**
 * Dismisses the owner's current dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final DialogHelper owner;

    public DismissClickListener(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.dialogBuilder.dialog.dismiss();
    }
}
