package app.dialog;

import android.view.View;

/**
 * "Go shopping" button of DialogHelper.showDiscountDialog: closes the dialog so the user can go on shopping.
 */
public final class GoShoppingClickListener implements View.OnClickListener {
    public final DialogHelper owner;

    public GoShoppingClickListener(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // No navigation happens here: dismissing leaves the user on the screen below.
        owner.dialogBuilder.dialog.dismiss();
    }
}
