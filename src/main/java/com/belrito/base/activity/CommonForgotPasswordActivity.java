/*
 * Reuses the account form layout, hiding the name, password and link views so only the email field
 * and a send button remain. Send checks the email locally, shows the progress layout, and sends a
 * customer recover mutation that selects the user errors' code, field and message. The handler's
 * answer hides the progress on the UI thread. It then shows one of three things: a sent note, the
 * first returned value, or a generic error.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;

import app.dialog.AccountManager;
import app.dialog.AppHelper;
import app.dialog.DialogHelper;
import app.shopify.api.PasswordResetHandler;
import storefront.MutationQuery;

/** The forgotten password: the shop sends the customer of a valid email a reset link. */
public class CommonForgotPasswordActivity extends BelritoBaseActivity {
    public EditText emailField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_form);
        ((TextView) findViewById(R.id.formTitleTv)).setText(R.string.forgot_title);
        // Hidden with GONE so they take no space in the shared layout.
        for (int id : new int[]{R.id.firstNameField, R.id.lastNameField, R.id.passwordField, R.id.forgotLink, R.id.signUpLink}) {
            findViewById(id).setVisibility(View.GONE);
        }
        emailField = findViewById(R.id.emailField);
        TextView send = findViewById(R.id.submitButton);
        send.setText(R.string.forgot_send);
        send.setOnClickListener(v -> recover());
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
    }

    private void recover() {
        String email = String.valueOf(emailField.getText());
        // An invalid email stops here with a warning, and no request is made.
        if (!AppHelper.isValidEmail(email)) {
            alert(getString(R.string.application_alert_message_invalid_email));
            return;
        }
        findViewById(R.id.progressLayout).setVisibility(View.VISIBLE);
        MutationQuery mutation = AccountManager.buildMutation(root -> root.selectCustomerRecover(email,
                payload -> payload.selectCustomerUserErrors(error -> error.selectCode().selectField().selectMessage())));
        // The handler's callback posts all view work through runOnUiThread, so it can be answered
        // off the main thread.
        BelritoApplication.instance.getGraphClient().mutateGraph(mutation).enqueue(new PasswordResetHandler(mutation, (success, values) ->
                runOnUiThread(() -> {
                    findViewById(R.id.progressLayout).setVisibility(View.GONE);
                    // On failure with values, String.valueOf of the first one is shown. With a
                    // null or empty array the generic error string is used instead.
                    alert(success ? getString(R.string.forgot_sent) : values != null && values.length > 0 ? String.valueOf(values[0]) : getString(R.string.ann_error_has_occured));
                })));
    }

    private void alert(String message) {
        // The OK label is upper-cased with the default locale.
        new DialogHelper(this).showWarningDialog(message, getString(R.string.button_title_ok).toUpperCase(), null, false);
    }
}
