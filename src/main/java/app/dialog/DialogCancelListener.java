package app.dialog;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belrito.base.view.BelritoEditText;

/** Cancel of a dialog with a text field: hides the keyboard and closes the dialog. */
public final class DialogCancelListener implements View.OnClickListener {
    public final DialogHelper helper;
    public final BelritoEditText input;
    public final AlertDialog dialog;

    public DialogCancelListener(DialogHelper helper, BelritoEditText input, AlertDialog dialog) {
        this.helper = helper;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        input.clearFocus();
        // helper.context must be an Activity; any other Context makes this cast throw.
        AppHelper.hideKeyboard((Activity) helper.context);
        dialog.dismiss();
    }
}
