package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.belrito.BelritoApplication;
import com.belrito.base.view.BelritoEditText;

import app.model.ChatProduct;
import app.model.ItemVariant;

/**
 * Submit button of the back-in-stock email prompt (AppHelper.handleNotifyMe). A valid address is
 * kept in the "email" preference, which handleNotifyMe reads for guests; the prompt is closed
 * and the request is sent by calling handleNotifyMe again with fromEmailPrompt set. An invalid
 * address keeps the prompt open (EmailInputWatcher shows it in red).
 */
public final class InformMeApplyListener implements View.OnClickListener {
    public final DialogHelper owner;
    public final BelritoEditText editText;
    /** The email stored when the prompt opened. */
    public final String email;
    public final ItemVariant variant;
    public final ChatProduct product;
    public final AlertDialog dialog;

    public InformMeApplyListener(DialogHelper owner, BelritoEditText editText, String email, ItemVariant variant, ChatProduct product, AlertDialog dialog) {
        this.owner = owner;
        this.editText = editText;
        this.email = email;
        this.variant = variant;
        this.product = product;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // A null text counts as empty, which fails the email check and leaves the prompt open.
        String enteredEmail = editText.getText() == null ? "" : editText.getText().toString().trim();
        if (!AppHelper.isValidEmail(enteredEmail)) {
            return;
        }
        if (!enteredEmail.equals(email)) {
            // apply() writes to disk later, but the in-memory preferences already hold the address
            // when handleNotifyMe reads it below.
            BelritoApplication.instance.sharedPrefs.edit().putString("email", enteredEmail).apply();
        }

        // The keyboard is hidden with the field's window token before the dialog, and with it that
        // window, is dismissed.
        InputMethodManager imm = (InputMethodManager) owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        dialog.dismiss();

        // handleNotifyMe made owner from an Activity.
        AppHelper.handleNotifyMe((Activity) owner.context, variant, product, true);
    }
}
