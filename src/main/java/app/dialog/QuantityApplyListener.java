package app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belrito.base.view.BelritoEditText;

import app.ui.action.BasketItemRef;
import app.ui.action.BasketQuantityUpdateRunnable;

/**
 * Apply of the basket quantity dialog: a typed quantity of at least 1 is written to the basket row
 * (on the UI thread); the keyboard is hidden and the dialog closed. An empty or zero entry only
 * closes the dialog.
 */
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
    public void onClick(View v) {
        Activity activity = (Activity) helper.context;
        String text = input.getText() == null ? "" : input.getText().toString().trim();
        int quantity = 0;
        if (!TextUtils.isEmpty(text)) {
            try {
                quantity = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                quantity = 0;
            }
        }
        AppHelper.hideKeyboard(activity);
        dialog.dismiss();
        if (quantity > 0) {
            activity.runOnUiThread(new BasketQuantityUpdateRunnable(itemRef.adapter, itemRef.position, quantity));
        }
    }
}
