/*
 * Reads the typed quantity; when it is at least 1, hides the keyboard, closes the dialog and posts
 * the basket row update to the UI thread, otherwise the dialog stays open.
 */
package app.dialog;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.belrito.base.view.BelritoEditText;

import app.ui.action.BasketItemRef;
import app.ui.action.BasketQuantityUpdateRunnable;

/** The quantity dialog's apply button: a typed quantity of 1 or more becomes the basket row's. */
public final class QuantityApplyListener implements View.OnClickListener {
    public final DialogHelper helper;
    public final BelritoEditText input;
    public final AlertDialog dialog;
    public final BasketItemRef itemRef;

    public QuantityApplyListener(DialogHelper helper, BelritoEditText input, AlertDialog dialog, BasketItemRef itemRef) {
        this.helper = helper;
        this.input = input;
        this.dialog = dialog;
        this.itemRef = itemRef;
    }

    @Override
    public void onClick(View view) {
        // The int cast truncates toward zero, so a parsed 2.9 becomes 2 and 0.5 becomes 0, which
        // is rejected below.
        int quantity = (int) AppHelper.parseDoubleSafe(String.valueOf(input.getText()));
        if (quantity > 0) {
            // helper.context must be an Activity here, or the cast throws.
            AppHelper.hideKeyboard((Activity) helper.context);
            dialog.dismiss();
            ((Activity) helper.context).runOnUiThread(new BasketQuantityUpdateRunnable(itemRef.adapter, itemRef.position, quantity));
        }
    }
}
