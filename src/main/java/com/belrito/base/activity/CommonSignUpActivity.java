/*
 * Turns the shared account form into a sign-up form by retitling it, hiding the forgot and sign-up
 * links and giving the submit button a SignUpClickListener. signUp sends a Storefront
 * customerCreate mutation built from the four field texts, and the only fields it selects are the
 * user errors' code, field and message. The enqueued result then reaches
 * SignUpResultCallback.onResult as one of three outcomes. A failed call or a missing payload is
 * reported and gives false with no arguments, a user error gives false with its message, and
 * anything else gives true.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.shopify.buy3.GraphCallResult;

import app.dialog.AccountManager;
import app.shopify.api.ErrorReporter;
import app.ui.handlers.SignUpClickListener;
import app.ui.handlers.SignUpResultCallback;
import storefront.CustomerCreateInput;
import storefront.Mutation;
import storefront.MutationQuery;

/**
 * A new customer (first and last name, email, password) made in the shop, then logged in; from
 * the loyalty page ("source" loyalty) also signed up to the loyalty programme.
 */
public class CommonSignUpActivity extends BelritoBaseActivity {
    public EditText firstNameField, lastNameField, emailField, passwordField;
    public View signUpButton, submitButton, progressLayout, progressView;
    public String signupSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_form);
        ((TextView) findViewById(R.id.formTitleTv)).setText(R.string.sign_up_title);
        findViewById(R.id.forgotLink).setVisibility(View.GONE);
        findViewById(R.id.signUpLink).setVisibility(View.GONE);
        firstNameField = findViewById(R.id.firstNameField);
        lastNameField = findViewById(R.id.lastNameField);
        emailField = findViewById(R.id.emailField);
        passwordField = findViewById(R.id.passwordField);
        signUpButton = findViewById(R.id.submitButton);
        // submitButton and signUpButton are one view under two names, and progressView and
        // progressLayout below are aliased the same way, so either name of a pair reaches the same
        // widget.
        submitButton = signUpButton;
        ((TextView) signUpButton).setText(R.string.sign_up_title);
        progressLayout = findViewById(R.id.progressLayout);
        progressView = progressLayout;
        // Without a "source" extra this is null.
        signupSource = getIntent().getStringExtra("source");
        signUpButton.setOnClickListener(new SignUpClickListener(this));
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
    }

    public void signUp() {
        MutationQuery mutation = AccountManager.buildMutation(root -> root.selectCustomerCreate(new CustomerCreateInput(
                String.valueOf(emailField.getText()), String.valueOf(passwordField.getText()),
                String.valueOf(firstNameField.getText()), String.valueOf(lastNameField.getText())),
                payload -> payload.selectCustomerUserErrors(error -> error.selectCode().selectField().selectMessage())));
        SignUpResultCallback callback = new SignUpResultCallback(this);
        // The callback takes a Kotlin function type, so the lambda must end by returning Unit.
        BelritoApplication.instance.getGraphClient().mutateGraph(mutation).enqueue(result -> {
            // Any result that is not a Success, such as a network or HTTP failure, leaves data
            // null and takes the report branch below.
            Mutation data = result instanceof GraphCallResult.Success ? ((GraphCallResult.Success<Mutation>) result).getResponse().getData() : null;
            // A Success whose data carries no customerCreate payload is treated the same as a
            // failed call.
            if (data == null || data.getCustomerCreate() == null) {
                ErrorReporter.report(mutation, result, "Shopify", "createCustomer");
                callback.onResult(false, new Object[0]);
            } else if (!data.getCustomerCreate().getCustomerUserErrors().isEmpty()) {
                // Only the first user error is passed on: with two errors, such as a taken email
                // and a short password, only the first one's message reaches the callback.
                callback.onResult(false, new Object[]{data.getCustomerCreate().getCustomerUserErrors().get(0).getMessage()});
            } else {
                callback.onResult(true, new Object[0]);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
