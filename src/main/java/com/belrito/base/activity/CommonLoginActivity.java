package com.belrito.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;

import org.greenrobot.eventbus.EventBus;

import app.dialog.AccountManager;
import app.dialog.DialogHelper;
import app.model.events.MenuRefreshEvent;
import app.shopify.api.CustomerAccessTokenCreateMutation;
import app.shopify.api.MainThreadResponseHandler;
import app.shopify.api.ResultCallback2;
import app.ui.handlers.ForgotPasswordClickListener;
import app.ui.handlers.LoginBackClickListener;
import app.ui.handlers.LoginResultCallback;
import app.ui.handlers.LoginShowProgressTask;
import app.ui.handlers.LoginClickListener;
import storefront.CustomerAccessTokenCreateInput;
import storefront.MutationQuery;

/**
 * Log in with email and password against the shop (a customer access token, then the customer,
 * stored); links to sign up and to the forgotten password. Once logged in the menu is reloaded
 * and the screen closes.
 */
public class CommonLoginActivity extends BelritoBaseActivity {
    public EditText emailField, passwordField;
    public View loginButton, loadingView, progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_form);
        ((TextView) findViewById(R.id.formTitleTv)).setText(R.string.login_title);
        // The shared account form: login needs only email and password.
        findViewById(R.id.firstNameField).setVisibility(View.GONE);
        findViewById(R.id.lastNameField).setVisibility(View.GONE);
        emailField = findViewById(R.id.emailField);
        passwordField = findViewById(R.id.passwordField);
        loginButton = findViewById(R.id.submitButton);
        ((TextView) loginButton).setText(R.string.login_title);
        progressLayout = findViewById(R.id.progressLayout);
        // The same view under both names.
        loadingView = progressLayout;
        loginButton.setOnClickListener(new LoginClickListener(this));
        findViewById(R.id.forgotLink).setOnClickListener(new ForgotPasswordClickListener(this));
        findViewById(R.id.signUpLink).setOnClickListener(v -> startActivity(new Intent(this, CommonSignUpActivity.class)));
        findViewById(R.id.backBtn).setOnClickListener(new LoginBackClickListener(this));
    }

    public void login() {
        // Goes through the UI thread, so login() may be called from any thread.
        runOnUiThread(new LoginShowProgressTask(this));
        requestToken(String.valueOf(emailField.getText()), String.valueOf(passwordField.getText()), new LoginResultCallback(this));
    }

    /** Asks the shop for the customer's access token; the customer is then stored and logged in (LoginShopifyRunnable). */
    public static void requestToken(String email, String password, ResultCallback2 callback) {
        // Static: it needs only the email, the password and a callback, with no screen.
        MutationQuery mutation = AccountManager.buildMutation(new CustomerAccessTokenCreateMutation(new CustomerAccessTokenCreateInput(email, password)));
        BelritoApplication.instance.getGraphClient().mutateGraph(mutation).enqueue(new MainThreadResponseHandler(callback, mutation));
    }

    public void onLoginFailed() {
        // Re-enabled so the customer can try again.
        loginButton.setEnabled(true);
        new DialogHelper(this).showWarningDialog(getString(R.string.login_error), getString(R.string.button_title_ok).toUpperCase(), null, false);
    }

    /** Logged in: the menu shows the customer's entries and the screen closes. */
    public static void onLoggedIn(Activity activity) {
        // The menu refresh is posted before the screen closes. RESULT_OK tells the caller the
        // customer is now logged in.
        EventBus.getDefault().post(new MenuRefreshEvent());
        activity.setResult(RESULT_OK);
        activity.finish();
    }
}
