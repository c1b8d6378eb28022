/*
 * Lets the user type an exact quantity for a basket row. A click, ignored while the adapter's
 * progress layout is visible, builds a non-cancelable themed dialog from a layout. It hides the
 * dialog's image and dim views, styles the number field and both buttons, raises the keyboard and
 * attaches apply and cancel listeners. The apply listener receives a BasketItemRef so it can
 * locate the row after the dialog closes.
 */
package app.ui.action;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.CommonBasketAdapter;
import com.belrito.base.view.BelritoEditText;
import com.belrito.base.view.BelritoTextView;

import app.R;
import app.dialog.AppHelper;
import app.dialog.DialogCancelListener;
import app.dialog.DialogHelper;
import app.dialog.QuantityApplyListener;
import app.model.FontType;

public final class BasketQuantityDialogListener implements View.OnClickListener {
    public final CommonBasketAdapter adapter;
    public final int position;

    public BasketQuantityDialogListener(CommonBasketAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.progressLayout == null || adapter.progressLayout.getVisibility() != View.VISIBLE) {
            DialogHelper dialog = new DialogHelper(adapter.context);
            // The returned dialog is not kept here; the button listeners hold their own reference
            // to it.
            createAmountDialog(dialog, new BasketItemRef(adapter, position));
        }
    }

    /**
     * Builds, shows and configures the dialog and returns it. helper.context must be an Activity,
     * because it is cast to one for the keyboard toggle.
     */
    private static AlertDialog createAmountDialog(
        final DialogHelper helper, BasketItemRef itemRef) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(helper.context, R.style.DialogTheme));
        builder.setView(R.layout.layout_basket_amount_dialog);
        AlertDialog customDialog = builder.create();
        if (customDialog.getWindow() != null && customDialog.getWindow().getAttributes() != null) {
            customDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        }
        // Back presses and outside taps do not close the dialog, so closing it is left to the two
        // button listeners.
        customDialog.setCancelable(false);
        customDialog.getWindow()
            .setBackgroundDrawableResource(android.R.color.transparent);
        // The views are only available once the dialog is shown.
        customDialog.show();

        // These lookups go through the dialog itself, so they depend on show() having run first;
        // each id must exist in the layout, or the calls below would hit a null view.
        View alpha = customDialog.findViewById(R.id.alpha);
        ImageView iv = customDialog.findViewById(R.id.dialogIv);
        BelritoEditText et = customDialog.findViewById(R.id.dialogEt);
        BelritoTextView cancelBtn =
            customDialog.findViewById(R.id.dialogCancelBtn);
        BelritoTextView confirmBtn =
            customDialog.findViewById(R.id.dialogApplyBtn);
        iv.setVisibility(View.GONE);
        alpha.setVisibility(View.GONE);

        et.setFont(helper.context, AppHelper.getFontResourceId(helper.context, FontType.DEFAULT.toString()));
        confirmBtn.setFont(helper.context, AppHelper.getFontResourceId(helper.context, FontType.MEDIUM.toString()));
        cancelBtn.setFont(helper.context, AppHelper.getFontResourceId(helper.context, FontType.MEDIUM.toString()));

        // The number input type brings up a digit keyboard, and single-line keeps the field to one
        // row.
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        et.setSingleLine(true);
        et.setTextColor(helper.context.getResources().getColor(R.color.text_gray));
        et.setHintTextColor(helper.context.getResources().getColor(R.color.text_lgray));
        et.requestFocus();
        // The field takes focus before the keyboard is toggled, so typed digits land in it.
        AppHelper.toggleKeyboard((Activity) helper.context);

        et.setHint(BelritoApplication.instance.getResources().getString(R.string.basket_enter_quantity));
        confirmBtn.setText(BelritoApplication.instance.getResources().getString(R.string.button_title_apply));
        cancelBtn.setText(BelritoApplication.instance.getResources().getString(R.string.button_title_cancel));
        DialogHelper.styleSuccessButton(helper.context, confirmBtn);
        DialogHelper.styleDangerButton(helper.context, cancelBtn);
        // Both listeners get the same edit field and dialog; only apply also gets the row
        // reference.
        confirmBtn.setOnClickListener(new QuantityApplyListener(helper, et, customDialog, itemRef));
        cancelBtn.setOnClickListener(new DialogCancelListener(helper, et, customDialog));

        return customDialog;
    }
}
