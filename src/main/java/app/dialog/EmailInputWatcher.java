package app.dialog;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.belrito.base.view.BelritoEditText;

import app.R;

/**
 * Email field of the back-in-stock prompt (AppHelper.handleNotifyMe): shows the text in the
 * normal grey while it is a valid email address and in the danger red (DialogHelper's fallback)
 * while it is not.
 */
public final class EmailInputWatcher implements TextWatcher {
    public final DialogHelper owner;
    public final BelritoEditText editText;

    public EmailInputWatcher(DialogHelper owner, BelritoEditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Trimmed the same way InformMeApplyListener trims, so the colour matches what submit
        // accepts; spaces around a valid address do not turn it red.
        if (AppHelper.isValidEmail(s.toString().trim())) {
            editText.setTextColor(owner.context.getResources().getColor(R.color.text_gray));
        } else {
            // A fixed colour, not a resource, so theme or resource changes do not reach it.
            editText.setTextColor(Color.parseColor("#F74962"));
        }
    }
}
