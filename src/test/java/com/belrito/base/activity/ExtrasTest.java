/*
 * Runs three Robolectric scenarios on the active config. A product is customised through a web
 * page whose cart call adds a designed variant. A loyalty menu page must embed both the site token
 * and the signed-in customer's loyalty token. A push message's notification, once launched, must
 * lead through startup to the product screen. A ZakekeServer is started once for the class and its
 * address is published in the zakeke.url system property before any test runs. Each screen is
 * built by open from the intent the previous step queued.
 */
package com.belrito.base.activity;

import static com.belrito.BelritoApplication.instance;
import static com.belrito.theme1.activity.MainScreenTest.activeConfig;
import static com.belrito.theme1.activity.MainScreenTest.await;
import static com.belrito.theme1.activity.MainScreenTest.content;
import static com.belrito.theme1.activity.MainScreenTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belrito.base.fragment.loyalty.LoyaltyLionFragment;
import com.belrito.base.service.FirebaseMessageService;
import com.belrito.theme1.activity.MainScreenTest;
import com.belrito.theme1.activity.Theme1MainActivity;
import com.belrito.theme1.activity.Theme1ProductDetailActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;
import com.shopify.graphql.support.ID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

import app.dialog.AccountManager;
import app.dialog.AppHelper;
import app.shopify.api.StartupManager;
import io.swagger.client.model.InitialConfigDTO;
import standin.zakeke.ZakekeServer;

/** Behind the licence check (an active demo config): customiser, loyalty page, push messages. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {
    /**
     * Shared by all tests; it is started before the class runs and stopped after it.
     */
    private static ZakekeServer zakeke;

    @ClassRule
    public static final TestRule standIns = MainScreenTest.STAND_INS;

    @BeforeClass
    public static void startServers() throws Exception {
        zakeke = ZakekeServer.start();
        // The customiser URL asserted below begins with this same address.
        System.setProperty("zakeke.url", zakeke.url());
    }

    @AfterClass
    public static void stopServers() {
        zakeke.stop();
    }

    @Test
    public void aCustomisedDayPackGoesIntoTheBasket() throws Exception {
        Theme1MainActivity main = startMain(activeConfig());
        String dayPack = AppHelper.encodeProductId("7810001003");
        // The empty callback means the fetch is seen only through the cache, which is polled by a
        // variant id until the product is stored. The detail screen needs that product.
        StartupManager.fetchProductByQuery(new ID(dayPack), loaded -> { });
        await(() -> AccountManager.getProductByVariantId(AppHelper.encodeVariantId("8810001031")) != null);
        Theme1ProductDetailActivity product = open(Theme1ProductDetailActivity.class,
                new Intent(main, Theme1ProductDetailActivity.class).putExtra("productId", dayPack));
        // After one plus click the customiser URL carries quantity=2.
        product.plusButton.performClick();
        product.customizeLayout.performClick();
        CustomizeProductDetailActivity screen = open(CustomizeProductDetailActivity.class, shadowOf(product).getNextStartedActivity());
        await(() -> shadowOf(screen.webView).getLastLoadedUrl() != null);
        String page = shadowOf(screen.webView).getLastLoadedUrl();
        assertEquals(zakeke.url() + "/customizer?productId=7810001003&quantity=2", page);

        // What the page's button hands to the app.
        String items = new String(new URL(page.replace("?", "/cart?") + "&text=ADA").openStream().readAllBytes());
        ((CustomizeProductDetailActivity.CustomizeHandler) shadowOf(screen.webView).getJavascriptInterface("Android")).addToCart(items);
        await(screen::isFinishing);
        String design = AppHelper.encodeVariantId("8810001051");
        // The design variant holds 2, the quantity sent in the URL, under its own variant id.
        assertEquals(Integer.valueOf(2), instance.getBasketItems().get(design));
        assertEquals("Travel Day Pack, your design", AccountManager.getProductByVariantId(design).getTitle());
    }

    @Test
    public void theLoyaltyPageHasTheStandInsTokens() throws Exception {
        var config = activeConfig();
        // Adds a LOYALTY menu with sequence 9 before the main screen starts. The JSON uses
        // unquoted keys and values, which the parser accepts.
        config.getAsJsonArray("menus").add(JsonParser.parseString("{id:m9,type:LOYALTY,title:Rewards,sequence:9}"));
        Theme1MainActivity main = startMain(config);
        main.selectMenuItem(6); // My account: log in
        CommonLoginActivity login = open(CommonLoginActivity.class, shadowOf(main).getNextStartedActivity());
        login.emailField.setText("ada.shopper@example.com");
        login.passwordField.setText("analytical-engine");
        login.findViewById(app.R.id.submitButton).performClick();
        // Sign-in must set loyaltyToken before the Rewards page opens, because the page is checked
        // for that token.
        await(() -> instance.loyaltyToken != null);

        main.selectMenuItem(7); // "Rewards"
        await(() -> content(main) instanceof LoyaltyLionFragment);
        // The fragment loads HTML through loadDataWithBaseURL, so the page text is read from the
        // shadow's record of that call.
        String page = shadowOf(((LoyaltyLionFragment) content(main)).webView).getLastLoadDataWithBaseURL().data;
        // Passing the page as the failure message prints the whole HTML if either token is absent.
        assertTrue(page, page.contains("token: \"demo-ll-site-1\"")
                && page.contains("token: \"" + instance.loyaltyToken + "\" }"));
    }

    @Test
    public void aPushMessageOpensItsProductAfterTheStart() throws Exception {
        String jacket = AppHelper.encodeProductId("7810001001");
        // A data-only message carries the encoded product ID and a notification id; the service
        // must post a notification for it.
        Robolectric.setupService(FirebaseMessageService.class).onMessageReceived(new RemoteMessage.Builder("app")
                .addData("productId", jacket).addData("notificationId", "notif-2002").build());
        // The first posted notification's content intent is unwrapped to the intent it would
        // launch.
        Intent launch = shadowOf(shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(
                Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0).contentIntent).getSavedIntent();

        // The start, as MainScreenTest.startMain does it.
        ScanActivity launcher = open(ScanActivity.class, launch);
        await(() -> instance.accessToken != null);
        // The active config is turned into an InitialConfigDTO by the API client's own JSON mapper
        // and applied only after the access token is set.
        launcher.startupManager.applyInitialConfig(instance.apiClient.getJSON()
                .deserialize(activeConfig().toString(), InitialConfigDTO.class));
        await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Theme1MainActivity main = open(Theme1MainActivity.class, shadowOf(launcher).getNextStartedActivity());
        // The main screen, started from the notification's launch intent, must itself start the
        // product detail screen with the same productId.
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(Theme1ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(jacket, product.getStringExtra("productId"));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume, so the returned screen is
        // visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
