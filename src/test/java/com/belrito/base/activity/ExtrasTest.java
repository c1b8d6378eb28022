package com.belrito.base.activity;

import static com.belrito.theme1.activity.MainScreenTest.activeConfig;
import static com.belrito.theme1.activity.MainScreenTest.await;
import static com.belrito.theme1.activity.MainScreenTest.content;
import static com.belrito.theme1.activity.MainScreenTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment;
import com.belrito.theme1.activity.MainScreenTest;
import com.belrito.theme1.activity.Theme1MainActivity;
import com.belrito.theme1.activity.Theme1ProductDetailActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shopify.graphql.support.ID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

import app.dialog.AccountManager;
import app.dialog.AppHelper;
import app.shopify.api.StartupManager;
import app.ui.handlers.CustomizeVariantCallback;
import io.realm.Realm;
import standin.zakeke.ZakekeServer;

/**
 * Behind the licence check (startup handed an active demo config): the product customiser, the
 * loyalty page and push messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {
    private static ZakekeServer zakeke;

    @BeforeClass
    public static void startServers() throws Exception {
        MainScreenTest.startServers();
        zakeke = ZakekeServer.start();
        System.setProperty("zakeke.url", zakeke.url());
    }

    @AfterClass
    public static void stopServers() {
        MainScreenTest.stopServers();
        zakeke.stop();
    }

    @Test
    public void aCustomisedDayPackGoesIntoTheBasketAsItsDesign() throws Exception {
        Theme1MainActivity main = startMain(activeConfig());
        String dayPack = AppHelper.encodeProductId("7810001003"); // in no list of the start: loaded as a link would be
        StartupManager.fetchProductByQuery(new ID(dayPack), loaded -> { });
        await(() -> AccountManager.findProductById(Realm.getDefaultInstance(), dayPack) != null);
        Intent open = new Intent(main, Theme1ProductDetailActivity.class).putExtra("productId", dayPack);
        Theme1ProductDetailActivity product = Robolectric.buildActivity(Theme1ProductDetailActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, product.customizeLayout.getVisibility());
        product.plusButton.performClick();
        product.customizeLayout.performClick();
        CustomizeProductDetailActivity screen = Robolectric.buildActivity(CustomizeProductDetailActivity.class,
                shadowOf(product).getNextStartedActivity()).setup().get();
        await(() -> shadowOf(screen.webView).getLastLoadedUrl() != null);
        String page = shadowOf(screen.webView).getLastLoadedUrl();
        assertEquals(zakeke.url() + "/customizer?productId=7810001003&quantity=2", page);

        // The page's button: its script asks the customiser for the items and hands them to the app.
        String items = new String(new URL(page.replace("/customizer?", "/customizer/cart?") + "&text=ADA").openStream().readAllBytes());
        ((CustomizeProductDetailActivity.CustomizeHandler) shadowOf(screen.webView).getJavascriptInterface("Android")).addToCart(items);
        await(screen::isFinishing);
        assertEquals(CommonBasketActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        String design = AppHelper.encodeVariantId("8810001051");
        assertEquals(Integer.valueOf(2), BelritoApplication.instance.getBasketItems().get(design));
        assertEquals("Travel Day Pack, your design", AccountManager.getProductByVariantId(design).getTitle());

        // Added on its own (the fallback), the item's variant is set to its quantity.
        new CustomizeVariantCallback(screen, 7810001005L, 8810001051L, 3).onResult(true);
        assertEquals(Integer.valueOf(3), BelritoApplication.instance.getBasketItems().get(design));
    }

    @Test
    public void theLoyaltyPageOfTheMenuCarriesTheStandInsTokens() throws Exception {
        JsonObject config = activeConfig();
        config.getAsJsonArray("menus").add(JsonParser.parseString("{\"id\":\"m9\",\"type\":\"LOYALTY\",\"title\":\"Rewards\",\"sequence\":9}"));
        Theme1MainActivity main = startMain(config);
        main.selectMenuItem(6); // "My account": log in, which signs in to the loyalty programme
        CommonLoginActivity login = Robolectric.buildActivity(CommonLoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        login.emailField.setText("ada.shopper@example.com");
        login.passwordField.setText("analytical-engine");
        login.findViewById(app.R.id.submitButton).performClick();
        await(() -> BelritoApplication.instance.loyaltyToken != null);

        main.selectMenuItem(8);
        await(() -> content(main) instanceof LoyaltyLionFragment);
        String page = shadowOf(((LoyaltyLionFragment) content(main)).webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("token: \"demo-ll-site-1\"")
                && page.contains("token: \"" + BelritoApplication.instance.loyaltyToken + "\" }"));
    }
}
