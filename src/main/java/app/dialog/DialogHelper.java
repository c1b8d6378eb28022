/*
 * Builds and shows the app's alert dialogs on top of BelritoAlertDialogBuilder. Each show method
 * creates a new builder, stores it in the shared dialogBuilder field, shows it, and then sets
 * fonts, text, colours and click listeners on its buttons. Success and danger button colours come
 * from the stored SyncItem, with fixed hex fallbacks when there is none. Click listeners receive
 * this helper, and DismissClickListener reads owner.dialogBuilder at click time, so a later show
 * call on the same helper changes which dialog it closes. showInstantCartDialog skips the builder
 * and uses a plain AlertDialog with its own layout.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.belrito.BelritoApplication;
import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.belrito.base.view.BelritoTextView;

import app.R;
import app.model.FontType;
import app.model.SyncItem;


import io.realm.Realm;

public class DialogHelper {

    /**
     * Used for resources, fonts, dp conversion and starting activities. Only the warning,
     * confirm-warning and no-internet methods return early when it is null.
     */
    public Context context;
    /**
     * Null until the first show call, and replaced by every later one. applyButtonFonts and the
     * listeners built with this helper read it.
     */
    public BelritoAlertDialogBuilder dialogBuilder;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Sets the text colour, then tints a fresh rounded_bg drawable and uses it as the background.
     * With no SyncItem the button gets white text on #F74962. Color.parseColor throws
     * IllegalArgumentException if a SyncItem colour string is malformed.
     */
    public static void styleDangerButton(Context context, TextView btn) {
        SyncItem syncItem = AccountManager.getSyncItem(Realm.getDefaultInstance());

        String backgroundColor = syncItem == null ? "#F74962" : syncItem.getDangerColor();
        String txtColor = syncItem == null ? "#FFFFFF" : syncItem.getDangerTextColor();

        btn.setTextColor(Color.parseColor(txtColor));

        Drawable background = context.getResources().getDrawable(R.drawable.rounded_bg);
        AppHelper.setDrawableColor(background, Color.parseColor(backgroundColor));
        btn.setBackgroundDrawable(background);
    }

    /**
     * Same steps as styleDangerButton, but with the SyncItem success colours. The fallback is
     * white text on #29D093.
     */
    public static void styleSuccessButton(Context context, TextView btn) {
        SyncItem syncItem = AccountManager.getSyncItem(Realm.getDefaultInstance());

        String backgroundColor = syncItem == null ? "#29D093" : syncItem.getSuccessColor();
        String txtColor = syncItem == null ? "#FFFFFF" : syncItem.getSuccessTextColor();

        btn.setTextColor(Color.parseColor(txtColor));

        Drawable background = context.getResources().getDrawable(R.drawable.rounded_bg);
        AppHelper.setDrawableColor(background, Color.parseColor(backgroundColor));
        btn.setBackgroundDrawable(background);
    }

    /**
     * Returns without changes when there is no SyncItem or it has no fonts. Otherwise the title
     * gets MEDIUM, the message LIGHT, and the ok, cancel and negative buttons MEDIUM. Every caller
     * invokes it after show(), because the negative button is found through builder.dialog.
     */
    public final void applyButtonFonts() {
        if (AccountManager.getSyncItem(Realm.getDefaultInstance()) == null || AccountManager.getSyncItem(Realm.getDefaultInstance()).getFonts() == null)
            return;
        // Any exception, such as a null negative button, skips the remaining font calls and is
        // only logged. Buttons not yet reached keep their default font.
        try {
            dialogBuilder.titleText.setFont(context, AppHelper.getFontResourceId(context, FontType.MEDIUM.toString()));
            dialogBuilder.messageText.setFont(context, AppHelper.getFontResourceId(context, FontType.LIGHT.toString()));

            dialogBuilder.getOkButton().setFont(context, AppHelper.getFontResourceId(context, FontType.MEDIUM.toString()));
            dialogBuilder.getCancelButton().setFont(context, AppHelper.getFontResourceId(context, FontType.MEDIUM.toString()));

            // The negative button is looked up lazily from the shown dialog.
            BelritoAlertDialogBuilder builder = dialogBuilder;
            // The lookup result is stored on the builder, so later calls reuse it instead of
            // searching again.
            if (builder.negativeButton == null) {
                AppCompatDialog dialog = builder.dialog;
                if (dialog != null) {
                    builder.negativeButton = dialog.findViewById(R.id.negButton);
                }
            }
            // If the dialog was null or had no negButton view, this throws, and the catch below
            // absorbs it.
            builder.negativeButton.setFont(context, AppHelper.getFontResourceId(context, FontType.MEDIUM.toString()));
        } catch (Exception e) {
            Log.i("sad","");
        }
    }

    /**
     * Uses the discount title, message and icon, and relabels the ok button to the go-shopping
     * string. No cancel button is set up.
     */
    public void showDiscountDialog() {
        dialogBuilder = new BelritoAlertDialogBuilder(
                context,
                BelritoApplication.instance.getResources().getString(R.string.chat_application_alert_title_discount), BelritoApplication.instance.getResources().getString(R.string.chat_application_alert_message_discount),
                null,
                null,
                R.drawable.discount_icon,
                -1
        );
        // The dialog goes on screen before any button is configured, and every builder-based
        // method here follows this order.
        dialogBuilder.show();

        applyButtonFonts();

        dialogBuilder.getOkButton().setText(BelritoApplication.instance.getResources().getString(R.string.cart_button_title_go_shopping));
        styleSuccessButton(context, dialogBuilder.getOkButton());

        dialogBuilder.getOkButton().setOnClickListener(new GoShoppingClickListener(this));

        dialogBuilder.getOkButton().setVisibility(View.VISIBLE);
    }

    /**
     * title and buttonTitle are upper-cased, so a null title throws. A null buttonTitle falls back
     * to the OK string, so an input of "ok" is shown as "OK". The nullable runnable goes to
     * AlertOkClickListener together with this helper.
     */
    public void showAlert(int iconResId, String title, String message, String buttonTitle, @Nullable Runnable onOkayClickedRunnable, boolean addCancelButton) {
        dialogBuilder = new BelritoAlertDialogBuilder(context, title.toUpperCase(), message, null, null, iconResId, -1);
        dialogBuilder.show();

        applyButtonFonts();

        if (buttonTitle == null) {
            buttonTitle = BelritoApplication.instance.getResources().getString(R.string.button_title_ok).toUpperCase();
        }

        dialogBuilder.getOkButton().setText(buttonTitle.toUpperCase());
        styleSuccessButton(context, dialogBuilder.getOkButton());

        dialogBuilder.getOkButton().setOnClickListener(new AlertOkClickListener(this, onOkayClickedRunnable));
        dialogBuilder.getOkButton().setVisibility(View.VISIBLE);

        // Only with a cancel button does the button row get full width with 8 dp side margins,
        // converted by AppHelper.dpToPx.
        if (addCancelButton) {
            LinearLayout.LayoutParams layoutParams
                    = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(AppHelper.dpToPx(context, 8), 0, AppHelper.dpToPx(context, 8), 0);

            dialogBuilder.buttonLayout.setLayoutParams(layoutParams);

            dialogBuilder.getCancelButton().setVisibility(View.VISIBLE);
            dialogBuilder.getCancelButton().setText(BelritoApplication.instance.getResources().getString(R.string.button_title_cancel));
            styleDangerButton(context, dialogBuilder.getCancelButton());

            dialogBuilder.getCancelButton().setOnClickListener(new AlertCancelClickListener(this));
        }
    }

    /**
     * Same flow as showAlert, but with the error icon and the Error listener pair.
     */
    public void showErrorAlert(String title, String message, String buttonText, @Nullable Runnable onOkayListener, boolean addCancelButton) {
        dialogBuilder = new BelritoAlertDialogBuilder(
                context, title.toUpperCase(), message, null, null, R.drawable.dialog_error_icon, -1);
        dialogBuilder.show();

        applyButtonFonts();

        if (buttonText == null) {
            buttonText = BelritoApplication.instance.getResources().getString(R.string.button_title_ok).toUpperCase();
        }

        dialogBuilder.getOkButton().setText(buttonText.toUpperCase());
        styleSuccessButton(context, dialogBuilder.getOkButton());

        dialogBuilder.getOkButton().setOnClickListener(new ErrorOkClickListener(this, onOkayListener));
        dialogBuilder.getOkButton().setVisibility(View.VISIBLE);

        if (addCancelButton) {
            LinearLayout.LayoutParams layoutParams
                    = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(AppHelper.dpToPx(context, 8), 0, AppHelper.dpToPx(context, 8), 0);

            dialogBuilder.buttonLayout.setLayoutParams(layoutParams);

            dialogBuilder.getCancelButton().setVisibility(View.VISIBLE);
            dialogBuilder.getCancelButton().setText(BelritoApplication.instance.getResources().getString(R.string.button_title_cancel));
            styleDangerButton(context, dialogBuilder.getCancelButton());

            dialogBuilder.getCancelButton().setOnClickListener(new ErrorCancelClickListener(this));
        }
    }

    public void showWarningDialog(String message, String buttonText, @Nullable Runnable onOkayClickedRunnable, boolean addCancelButton) {
        // Unlike showAlert and showErrorAlert, this returns when context is null and null-checks
        // both buttons before using them.
        if (context == null) return;
        dialogBuilder = new BelritoAlertDialogBuilder(
                context, BelritoApplication.instance.getResources().getString(R.string.alert_title_warning).toUpperCase(), message, null, null, R.drawable.warning_icon, -1);
        dialogBuilder.show();

        applyButtonFonts();

        if (buttonText == null) {
            buttonText = BelritoApplication.instance.getResources().getString(R.string.button_title_ok).toUpperCase();
        }

        if (dialogBuilder.getOkButton() != null) {
            dialogBuilder.getOkButton().setText(buttonText.toUpperCase());
            styleSuccessButton(context, dialogBuilder.getOkButton());

            dialogBuilder.getOkButton().setOnClickListener(new WarningOkClickListener(this, onOkayClickedRunnable));
            dialogBuilder.getOkButton().setVisibility(View.VISIBLE);
        }

        if (addCancelButton) {
            // If the cancel button is missing, the button row keeps its layout and only the ok
            // button is configured.
            if (dialogBuilder.getCancelButton() != null) {
                LinearLayout.LayoutParams layoutParams
                        = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(AppHelper.dpToPx(context, 8), 0, AppHelper.dpToPx(context, 8), 0);

                dialogBuilder.buttonLayout.setLayoutParams(layoutParams);

                dialogBuilder.getCancelButton().setVisibility(View.VISIBLE);
                dialogBuilder.getCancelButton().setText(BelritoApplication.instance.getResources().getString(R.string.button_title_cancel));
                styleDangerButton(context, dialogBuilder.getCancelButton());

                dialogBuilder.getCancelButton().setOnClickListener(new WarningCancelClickListener(this));
            }
        }
    }

    /**
     * The cancel title is taken from the caller and upper-cased without a fallback, so it must be
     * non-null whenever addCancelButton is true. Both nullable runnables go to their listeners
     * along with this helper.
     */
    public void showConfirmWarningDialog(String message, String okayButtonTitle, @Nullable final Runnable onOkayClickedRunnable, boolean addCancelButton, String cancelButtonTitle, @Nullable final Runnable onCancelClickedRunnable) {
        if (context == null) return;
        dialogBuilder = new BelritoAlertDialogBuilder(
                context, BelritoApplication.instance.getResources().getString(R.string.alert_title_warning).toUpperCase(),
                message, null, null, R.drawable.warning_icon, -1);
        dialogBuilder.show();

        applyButtonFonts();

        if (okayButtonTitle == null) {
            okayButtonTitle = BelritoApplication.instance.getResources().getString(R.string.button_title_ok).toUpperCase();
        }

        dialogBuilder.getOkButton().setText(okayButtonTitle.toUpperCase());
        styleSuccessButton(context, dialogBuilder.getOkButton());

        dialogBuilder.getOkButton().setOnClickListener(new ConfirmOkClickListener(this, onOkayClickedRunnable));
        dialogBuilder.getOkButton().setVisibility(View.VISIBLE);

        if (addCancelButton) {
            LinearLayout.LayoutParams layoutParams
                    = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(AppHelper.dpToPx(context, 8), 0, AppHelper.dpToPx(context, 8), 0);

            dialogBuilder.buttonLayout.setLayoutParams(layoutParams);

            dialogBuilder.getCancelButton().setVisibility(View.VISIBLE);
            // A null cancelButtonTitle throws here, after the dialog is already showing.
            dialogBuilder.getCancelButton().setText(cancelButtonTitle.toUpperCase());
            styleDangerButton(context, dialogBuilder.getCancelButton());

            dialogBuilder.getCancelButton().setOnClickListener(new ConfirmCancelClickListener(this, onCancelClickedRunnable));
        }
    }

    /**
     * The title is upper-cased, but the OK label is left as the resource gives it.
     */
    public void showOrderSuccessDialog(Runnable onOkayClickedRunnable) {
        dialogBuilder = new BelritoAlertDialogBuilder(
                context,
                BelritoApplication.instance.getResources().getString(R.string.application_alert_message_thank_you).toUpperCase(),
                BelritoApplication.instance.getResources().getString(R.string.checkout_alert_message_order_succes),
                null,
                null,
                R.drawable.order_success_icon,
                -1
        );
        dialogBuilder.show();

        applyButtonFonts();

        dialogBuilder.getOkButton().setText(BelritoApplication.instance.getResources().getString(R.string.button_title_ok));
        styleSuccessButton(context, dialogBuilder.getOkButton());

        dialogBuilder.getOkButton().setOnClickListener(new OrderSuccessOkClickListener(this, onOkayClickedRunnable));
        dialogBuilder.getOkButton().setVisibility(View.VISIBLE);
        // Checkout state is cleared as soon as the dialog is set up, not when OK is tapped, so
        // closing the dialog some other way still leaves it cleared.
        AppHelper.clearCheckoutState(null);
    }

    /**
     * A cancel button is always shown. Both button titles must be non-null because they are
     * upper-cased. Cancel only dismisses the dialog, so no callback runs for it.
     */
    public void showQuestionDialog(String title, String message, @Nullable final Runnable onOkayClickedRunnable, String okayButtonTitle, String cancelButtonTitle) {
        dialogBuilder = new BelritoAlertDialogBuilder(
                context, title.toUpperCase(), message, null, null, R.drawable.question_icon, -1);
        dialogBuilder.show();

        applyButtonFonts();

        dialogBuilder.getOkButton().setText(okayButtonTitle.toUpperCase());
        styleSuccessButton(context, dialogBuilder.getOkButton());

        dialogBuilder.getOkButton().setOnClickListener(new QuestionOkClickListener(this, onOkayClickedRunnable));
        dialogBuilder.getOkButton().setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(AppHelper.dpToPx(context, 8), 0, AppHelper.dpToPx(context, 8), 0);

        dialogBuilder.buttonLayout.setLayoutParams(layoutParams);

        dialogBuilder.getCancelButton().setVisibility(View.VISIBLE);
        dialogBuilder.getCancelButton().setText(cancelButtonTitle.toUpperCase());
        styleDangerButton(context, dialogBuilder.getCancelButton());


        dialogBuilder.getCancelButton().setOnClickListener(new DismissClickListener(this));
    }

    /**
     * onCancelClickedRunnable runs after the cancel button closes the dialog.
     */
    public void showNoInternetDialog(@Nullable Runnable onOkayClickedRunnable, boolean addCancelButton, @Nullable final Runnable onCancelClickedRunnable) {
        // The no-internet title is upper-cased, and the message is used as the resource provides
        // it.
        if (context == null) return;
        dialogBuilder = new BelritoAlertDialogBuilder(
                context,
                BelritoApplication.instance.getResources().getString(R.string.connection_error).toUpperCase(),
                BelritoApplication.instance.getResources().getString(R.string.application_alert_message_no_internet_content),
                null,
                null,
                R.drawable.no_internet_icon,
                -1
        );
        dialogBuilder.show();

        applyButtonFonts();

        // A missing ok button ends the method before the cancel button is touched.
        if (dialogBuilder.getOkButton() == null) return;

        dialogBuilder.getOkButton().setText(BelritoApplication.instance.getResources().getString(R.string.application_alert_button_title_try_again));
        styleSuccessButton(context, dialogBuilder.getOkButton());

        dialogBuilder.getOkButton().setOnClickListener(new TryAgainClickListener(this, onOkayClickedRunnable));
        dialogBuilder.getOkButton().setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(AppHelper.dpToPx(context, 8), 0, AppHelper.dpToPx(context, 8), 0);

        dialogBuilder.buttonLayout.setLayoutParams(layoutParams);

        // The cancel button is styled and labelled even when it is about to be hidden.
        styleDangerButton(context, dialogBuilder.getCancelButton());
        dialogBuilder.getCancelButton().setText(BelritoApplication.instance.getResources().getString(R.string.button_title_cancel));

        // When addCancelButton is false, the button is removed from layout with no listener. When
        // it is true, the listener receives onCancelClickedRunnable and the button becomes
        // visible.
        if (!addCancelButton) {
            dialogBuilder.getCancelButton().setVisibility(View.GONE);
            return;
        }

        dialogBuilder.getCancelButton().setOnClickListener(new NoInternetCancelClickListener(this, onCancelClickedRunnable));
        dialogBuilder.getCancelButton().setVisibility(View.VISIBLE);
    }

    /**
     * Shown only when the SyncItem enables instant cart; the dialog is built from its own layout,
     * not BelritoAlertDialogBuilder.
     */
    public void showInstantCartDialog() {
        SyncItem syncItem = AccountManager.getSyncItem(Realm.getDefaultInstance());
        if (syncItem == null || !syncItem.isInstantCartEnabled()) {
            return;
        }

        // The theme wrapper gives the dialog the DialogTheme style.
        AlertDialog.Builder alertDialogBuilder
                = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme));
        alertDialogBuilder.setView(R.layout.layout_instant_cart);
        AlertDialog alertDialog = alertDialogBuilder.create();

        if (alertDialog.getWindow() != null && alertDialog.getWindow().getAttributes() != null) {
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        }
        // The dialog can't be cancelled, so only the two buttons below close it.
        alertDialog.setCancelable(false);
        // The window background is made transparent so that only the layout's own shapes show.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The findViewById calls below come after show(), once the layout_instant_cart views exist
        // in the dialog.
        alertDialog.show();
        ImageView giftIv = alertDialog.findViewById(R.id.giftDialogIv);
        BelritoTextView goToCartBtn = alertDialog.findViewById(R.id.goToCartBtn);
        BelritoTextView contentTv = alertDialog.findViewById(R.id.contentTv);
        BelritoTextView titleTv = alertDialog.findViewById(R.id.titleTv);
        BelritoTextView continueShoppingBtn = alertDialog.findViewById(R.id.continueBtn);
        View alpha = alertDialog.findViewById(R.id.alpha);

        goToCartBtn.setFont(context, AppHelper.getFontResourceId(context, FontType.DEFAULT.toString()));
        continueShoppingBtn.setFont(context, AppHelper.getFontResourceId(context, FontType.DEFAULT.toString()));
        contentTv.setFont(context, AppHelper.getFontResourceId(context, FontType.DEFAULT.toString()));
        titleTv.setFont(context, AppHelper.getFontResourceId(context, FontType.MEDIUM.toString()));
        alpha.setVisibility(View.GONE);

        // Glide loads the bundled instant-cart icon into the gift image.
        RequestManager requestManager = Glide.with(context);
        requestManager.load(R.drawable.instant_cart_icon).into(giftIv);

        styleSuccessButton(context, goToCartBtn);
        styleDangerButton(context, continueShoppingBtn);


        // Dismisses the dialog first, then starts the activity class that AppHelper resolves for
        // "basket", using the helper's context.
        goToCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                Class activityClass = AppHelper.getActivityClass("basket", false);
                Intent intent = new Intent(context, activityClass);
                context.startActivity(intent);
            }

        });

        // Only closes the dialog and starts nothing.
        continueShoppingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

    }

}
