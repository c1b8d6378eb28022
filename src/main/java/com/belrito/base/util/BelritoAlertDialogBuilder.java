package com.belrito.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.belrito.base.view.BelritoButton;
import com.belrito.base.view.BelritoTextView;

import app.R;

/**
 * The app's alert: icon, title, message and a row with an OK and a cancel button, both hidden
 * until the caller shows them. The views exist only after show(). Back and outside taps do not
 * close it: only its buttons do.
 */
public class BelritoAlertDialogBuilder {

    public final Context context;
    public final String title;
    public final String message;
    @Nullable
    public final String okText;
    @Nullable
    public final String cancelText;
    public final int iconResId;
    /**
     * Dialog theme; -1 uses DialogTheme.
     */
    public final int themeResId;

    public AppCompatDialog dialog;
    public BelritoTextView titleText;
    public BelritoTextView messageText;
    public LinearLayout buttonLayout;
    /**
     * The negative button, looked up from the shown dialog on first use (DialogHelper fills it).
     */
    public BelritoButton negativeButton;

    public BelritoAlertDialogBuilder(Context context, String title, String message, @Nullable String okText,
                                     @Nullable String cancelText, int iconResId, int themeResId) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.okText = okText;
        this.cancelText = cancelText;
        this.iconResId = iconResId;
        this.themeResId = themeResId;
    }

    public void show() {
        dialog = new AppCompatDialog(context, themeResId == -1 ? R.style.DialogTheme : themeResId);
        dialog.setContentView(R.layout.dialog_belrito_alert);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // The transparent window background leaves only the layout's own shape visible,
            // without the default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // These lookups work only after setContentView, so they follow it. The view fields stay
        // null until show() has run.
        ImageView iconIv = dialog.findViewById(R.id.alertIconIv);
        titleText = dialog.findViewById(R.id.alertTitleTv);
        messageText = dialog.findViewById(R.id.alertMessageTv);
        buttonLayout = dialog.findViewById(R.id.buttonLayout);

        // 0 is never a valid resource id, so a zero or negative id means no icon and the icon view
        // is removed.
        if (iconResId > 0) {
            iconIv.setImageResource(iconResId);
        } else {
            iconIv.setVisibility(View.GONE);
        }
        titleText.setText(title);
        messageText.setText(message);
        // Setting a text does not make a button visible. A null or empty text keeps the layout's
        // own label.
        if (!TextUtils.isEmpty(okText)) {
            getOkButton().setText(okText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            getCancelButton().setText(cancelText);
        }
        // Each call builds a new dialog; the fields then refer to the latest one.
        dialog.show();
    }

    /**
     * Null before show().
     */
    public BelritoButton getOkButton() {
        // The button is looked up again on every call rather than cached.
        return dialog == null ? null : dialog.findViewById(R.id.posButton);
    }

    /**
     * Null before show().
     */
    public BelritoButton getCancelButton() {
        return dialog == null ? null : dialog.findViewById(R.id.negButton);
    }
}
