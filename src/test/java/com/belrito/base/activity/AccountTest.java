/*
 * Runs account flows on a Theme1MainActivity started with MainScreenTest's helpers, under its
 * shared STAND_INS class rule. Menu entries are chosen by position with selectMenuItem. Each
 * screen the app starts is built from its intercepted intent by open(). Forms are filled through
 * submit(), which finds the email, password and submit views by id. Asynchronous results are
 * waited for with await and read back from BelritoApplication and the default Realm instance.
 */
package com.belrito.base.activity;

import static com.belrito.theme1.activity.MainScreenTest.activeConfig;
import static com.belrito.theme1.activity.MainScreenTest.alert;
import static com.belrito.theme1.activity.MainScreenTest.await;
import static com.belrito.theme1.activity.MainScreenTest.content;
import static com.belrito.theme1.activity.MainScreenTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonOrderFragment;
import com.belrito.theme1.activity.MainScreenTest;
import com.belrito.theme1.activity.Theme1MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.AccountManager;
import app.model.MenuCommand;
import io.realm.Realm;

/**
 * Behind the licence check (startup handed an active demo config): log in from the menu, the
 * customer's orders, order again and tracking, log out; a wrong password, signing up, and the
 * forgotten password's email check.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Fixed positions in main.menuItems; they hold only while the menu keeps this order.
     */
    static final int MY_ORDERS = 5, MY_ACCOUNT = 6;

    @ClassRule
    public static final TestRule standIns = MainScreenTest.STAND_INS;

    @Test
    public void theDemoCustomerLogsInReordersTracksAndLogsOut() throws Exception {
        Theme1MainActivity main = startMain(activeConfig());
        CommonLoginActivity login = loginFrom(main);
        submit(login, "ada.shopper@example.com", "analytical-engine");
        await(login::isFinishing);
        // After login the last menu item is a MenuCommand, the one selected at the end of the test
        // to log out.
        assertTrue(main.menuItems.get(main.menuItems.size() - 1) instanceof MenuCommand);

        main.selectMenuItem(MY_ORDERS);
        // Waits until the content is an order fragment and both of the customer's orders have
        // loaded.
        await(() -> content(main) instanceof CommonOrderFragment && ((CommonOrderFragment) content(main)).orders.size() == 2);
        RecyclerView orders = (RecyclerView) ((ViewGroup) content(main).requireView()).getChildAt(0);
        // The row's children are used by position: child 3 opens tracking and child 2 orders
        // again, so a reordered row layout changes what is clicked.
        ViewGroup first = (ViewGroup) orders.getLayoutManager().findViewByPosition(0);
        first.getChildAt(3).performClick();
        assertEquals(CommonOrderTrackInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        first.getChildAt(2).performClick();
        // Ordering again starts the basket asynchronously. peek waits without consuming the
        // intent, so the get on the next line still finds it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(CommonBasketActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(BelritoApplication.instance.getBasketItems().isEmpty());

        // Selects the MenuCommand found after login.
        main.selectMenuItem(main.menuItems.size() - 1);
        assertNull(AccountManager.getCurrentCustomer(Realm.getDefaultInstance()));
        assertFalse(BelritoApplication.instance.isLoggedIn);
    }

    @Test
    public void aWrongPasswordFailsASignUpLogsInAndTheForgottenPasswordWantsAnEmail() throws Exception {
        Theme1MainActivity main = startMain(activeConfig());
        CommonLoginActivity login = loginFrom(main);
        submit(login, "ada.shopper@example.com", "not-the-password");
        // The failed login is seen as an alert whose text is the login_error string.
        await(() -> login.getString(app.R.string.login_error).equals(alert()));
        assertFalse(BelritoApplication.instance.isLoggedIn);

        login.findViewById(app.R.id.forgotLink).performClick();
        // open consumes the intent that the link click started.
        CommonForgotPasswordActivity forgot = (CommonForgotPasswordActivity) open(login);
        forgot.emailField.setText("not-an-email");
        forgot.findViewById(app.R.id.submitButton).performClick();
        assertEquals(forgot.getString(app.R.string.application_alert_message_invalid_email), alert());

        login.findViewById(app.R.id.signUpLink).performClick();
        CommonSignUpActivity signUp = (CommonSignUpActivity) open(login);
        signUp.firstNameField.setText("Mary");
        signUp.lastNameField.setText("Somerville");
        // The sign-up form uses the same email, password and submit ids, so submit fills it too.
        submit(signUp, "mary@example.com", "connexion-1834");
        await(signUp::isFinishing);
        assertTrue(BelritoApplication.instance.isLoggedIn);
        assertEquals("mary@example.com", AccountManager.getCurrentCustomer(Realm.getDefaultInstance()).getEmail());
    }

    static CommonLoginActivity loginFrom(Theme1MainActivity main) {
        main.selectMenuItem(MY_ACCOUNT);
        return (CommonLoginActivity) open(main);
    }

    private static Activity open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // Loads the started activity's class by name from the intent and builds it with that
            // intent.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            // Wrapped in an AssertionError so a missing class fails the test and callers need no
            // throws clause.
            throw new AssertionError(e);
        }
    }

    static void submit(Activity form, String email, String password) {
        ((TextView) form.findViewById(app.R.id.emailField)).setText(email);
        ((TextView) form.findViewById(app.R.id.passwordField)).setText(password);
        form.findViewById(app.R.id.submitButton).performClick();
    }

}
