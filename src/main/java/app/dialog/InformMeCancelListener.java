package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.belrito.base.view.BelritoEditText;

/**
 * Cancel button of the back-in-stock email prompt (AppHelper.handleNotifyMe): hides the keyboard
 * the prompt opened and closes the prompt without sending anything.
 */
public final class InformMeCancelListener implements View.OnClickListener {
    public final DialogHelper owner;
    public final BelritoEditText editText;
    public final AlertDialog dialog;

    public InformMeCancelListener(DialogHelper owner, BelritoEditText editText, AlertDialog dialog) {
        this.owner = owner;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The keyboard belongs to the prompt's window, so the field's window token is used.
        InputMethodManager imm = (InputMethodManager) owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hidden before dismiss, while the prompt's window still exists.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // Nothing is stored or sent: the typed address is dropped and the preference stays as it
        // was.
        dialog.dismiss();
    }
}
