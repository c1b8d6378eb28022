/*
 * Drives one signed-in checkout from start to finish under Robolectric. It starts the main screen
 * with the active config, signs in through AccountTest's helpers, puts two units of one item in
 * the local cart and creates a checkout with the same line through the GraphQL client. Next it
 * adds an address on the address screen and picks a shipping rate on the screen that follows. The
 * web view's client is then handed the payment page and the thank-you page that page links to,
 * which must open the order-complete screen and empty the basket. Asynchronous steps are awaited,
 * and screens started by the app are picked up through started.
 */
package com.belrito.base.activity;

import static com.belrito.theme1.activity.MainScreenTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonOrderFragment;
import com.belrito.theme1.activity.MainScreenTest;
import com.belrito.theme1.activity.Theme1MainActivity;
import com.shopify.graphql.support.ID;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import app.R;
import app.dialog.AccountManager;
import app.dialog.AppHelper;
import app.shopify.api.CheckoutCreateHandler;
import app.shopify.api.CheckoutCreateMutation;
import storefront.CheckoutCreateInput;
import storefront.CheckoutLineItemInput;
import storefront.MutationQuery;

/**
 * Behind the licence check: a customer signed in from the menu, with a checkout, adds an address,
 * chooses it and a shipping rate; the web checkout's thank-you page opens the order-complete screen,
 * which empties the basket; the customer stays signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * One string serves both as the cart key and as the checkout line item's ID, so the local cart
     * and the created checkout name the same item.
     */
    private static final String BOOTS = "Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0VmFyaWFudC84ODEwMDAxMDEy";

    /**
     * A static class rule wraps the whole class once, not each test.
     */
    @ClassRule
    public static final TestRule standIns = MainScreenTest.STAND_INS;

    @Test
    public void anAddedAddressAndARateLeadToTheOrder() throws Exception {
        Theme1MainActivity main = startMain(activeConfig());
        CommonLoginActivity login = AccountTest.loginFrom(main);
        AccountTest.submit(login, "ada.shopper@example.com", "analytical-engine");
        // The login screen finishing is the only sign of the sign-in that this test waits on.
        await(login::isFinishing);
        BelritoApplication app = BelritoApplication.instance;
        app.putCartQuantity(BOOTS, 2);
        MutationQuery create = AccountManager.buildMutation(new CheckoutCreateMutation(new CheckoutCreateInput()
                .setLineItems(List.of(new CheckoutLineItemInput(2, new ID(BOOTS))))));
        // The success callback is empty, so completion is seen only when app.checkout becomes
        // non-null.
        app.getGraphClient().mutateGraph(create).enqueue(new CheckoutCreateHandler(create, success -> { }));
        await(() -> app.checkout != null);

        // The intent names whatever class AppHelper resolves for chooseAdress, but the activity is
        // built as CommonChooseAdressActivity.
        CommonChooseAdressActivity screen = Robolectric.buildActivity(CommonChooseAdressActivity.class,
                new Intent(app, AppHelper.getActivityClass("chooseAdress", true))).setup().get();
        // Two addresses are listed before one is added; the later counts of three depend on this.
        await(() -> screen.addressRecycler.getAdapter().getItemCount() == 2);
        screen.actionButton.performClick();
        // Values pair with the fields array by index, so both orders must match: index 0 is the
        // first name and index 5 is the country.
        String[] values = {"Ada", "Shopper", "12 Harbour Lane", "Leeds", "LS1 4AP", "United Kingdom"};
        int i = 0;
        for (EditText field : new EditText[]{screen.firstNameField, screen.lastNameField, screen.address1Field, screen.cityField, screen.zipField, screen.countryField}) {
            field.setText(values[i++]);
        }
        screen.saveButton.performClick();
        // Waiting for three laid-out children as well as three adapter items lets the text check
        // below see the new row.
        await(() -> screen.addressRecycler.getAdapter().getItemCount() == 3 && screen.addressRecycler.getChildCount() == 3);
        // The row text shows the name, the street, then the zip before the city, then the country.
        assertTrue(texts(screen.addressRecycler).contains("Ada Shopper, 12 Harbour Lane, LS1 4AP Leeds, United Kingdom"));
        assertEquals("12 Harbour Lane", screen.selectedAddress.getAddress1());

        screen.continueButton.performClick();
        // Clicking continue starts the same activity class again for the rate step, and started
        // takes that intent off the queue.
        CommonChooseAdressActivity step = Robolectric.buildActivity(CommonChooseAdressActivity.class,
                started(CommonChooseAdressActivity.class)).setup().get();
        assertEquals("Leeds", app.checkout.getShippingAddress().getCity());
        // Two rates are shown, with International Express second. Clicking the first row must set
        // the shipping line titled International.
        await(() -> step.ratesLayout.getChildCount() == 2);
        assertTrue(texts(step.ratesLayout).get(1).startsWith("International Express"));
        step.ratesLayout.getChildAt(0).performClick();
        await(() -> step.webView.getVisibility() == View.VISIBLE);
        assertEquals("International", app.checkout.getShippingLine().getTitle());
        // Once a rate is set, the web view loads the checkout's own web URL.
        assertEquals(app.checkout.getWebUrl(), shadowOf(step.webView).getLastLoadedUrl());

        // What the browser does: the payment page, and its link to the thank-you page.
        WebViewClient client = shadowOf(step.webView).getWebViewClient();
        // The payment step is the checkout URL with &step=payment appended, which relies on that
        // URL already having a query.
        URL payment = new URL(app.checkout.getWebUrl() + "&step=payment");
        client.onPageFinished(step.webView, payment.toString());
        assertEquals(View.GONE, step.progressView.getVisibility());
        // The greedy leading .* makes the regex keep the last href on the page. A relative value
        // such as /thanks resolves against the payment URL's scheme and host.
        URL thanks = new URL(payment, page(payment).replaceAll("(?s).*href=\"([^\"]*)\".*", "$1"));
        assertTrue(page(thanks).contains("Thank you!"));
        // Finishing the thank-you page is what must start the order-complete screen.
        client.onPageFinished(step.webView, thanks.toString());

        CommonCreateOrderActivity order = Robolectric.buildActivity(CommonCreateOrderActivity.class,
                started(CommonCreateOrderActivity.class)).setup().get();
        // The basket empties asynchronously after the order screen is built.
        await(() -> app.getBasketItems().isEmpty());
        assertEquals(order.getString(R.string.checkout_alert_message_order_succes), order.messageText.getText().toString());

        // The customer is still signed in: the orders open, the next checkout lists the addresses.
        main.selectMenuItem(AccountTest.MY_ORDERS);
        // Waits until the content is the orders fragment and it holds at least one order.
        await(() -> content(main) instanceof CommonOrderFragment && !((CommonOrderFragment) content(main)).orders.isEmpty());
        // This address screen is built with no intent and must still list three addresses: the two
        // seen first plus the one added.
        CommonChooseAdressActivity next = Robolectric.buildActivity(CommonChooseAdressActivity.class).setup().get();
        await(() -> next.addressRecycler.getAdapter().getItemCount() == 3);
    }

    /** The next started screen of the class (startup may start the main screen again meanwhile). */
    private static Intent started(Class<?> screen) throws InterruptedException {
        // A one-element array lets the lambda store the match, because captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        await(() -> {
            // Each poll removes one intent from the application's queue. Intents for other
            // classes, such as the main screen started again, are dropped.
            Intent next = shadowOf(BelritoApplication.instance).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String page(URL url) throws Exception {
        // Reads the whole body; the String constructor decodes it with the platform default
        // charset.
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes());
        }
    }
}
