/*
 * Robolectric tests of Theme1ProductDetailActivity for the Hiking Boots, opened from their
 * showcase row after the full startup done by MainScreenTest.startMain. They check price, stock
 * per size, the quantity cap, the basket, recommendations, favourites kept across screens and the
 * size chart label. Backend and storefront come from MainScreenTest's class rule. A KiwiServer is
 * started in @BeforeClass, with its URL in kiwi.url. pick clicks a size in the variant layout, and
 * stock reads the stock line, which must be visible.
 */
package com.belrito.theme1.activity;

import static com.belrito.theme1.activity.MainScreenTest.activeConfig;
import static com.belrito.theme1.activity.MainScreenTest.await;
import static com.belrito.theme1.activity.MainScreenTest.content;
import static com.belrito.theme1.activity.MainScreenTest.findText;
import static com.belrito.theme1.activity.MainScreenTest.startMain;
import static com.belrito.theme1.activity.MainScreenTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShowcaseFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.ChatProduct;
import app.model.ItemVariant;
import standin.kiwi.KiwiServer;

/**
 * Behind the licence check (startup handed an active demo config), the product screen of a demo
 * product opened from the showcase: name, price, stock, options, quantity, basket, favourite,
 * recommendations and the size chart from the Kiwi stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    private static KiwiServer kiwi;

    @ClassRule
    public static final TestRule standIns = MainScreenTest.STAND_INS;

    @BeforeClass
    public static void startServers() throws Exception {
        kiwi = KiwiServer.start();
        System.setProperty("kiwi.url", kiwi.url());
    }

    @AfterClass
    public static void stopServers() {
        kiwi.stop();
    }

    @Test
    public void theBootsShowTheirStockAndOnlyAnInStockSizeGoesIntoTheBasket() throws Exception {
        Theme1ProductDetailActivity screen = openBoots(activeConfig());
        assertEquals("Hiking Boots", screen.productName.getText().toString());
        assertEquals("€129.00", screen.salePrice.getText().toString());
        // The stock labels end with a space, which the comparisons must include.
        assertEquals("In Stock ", stock(screen));
        // Recommendations load asynchronously. None of them may be the product being shown.
        await(() -> !screen.recommendedProducts.isEmpty());
        for (ChatProduct recommended : screen.recommendedProducts) {
            assertFalse(recommended.getId().equals(screen.product.getId()));
        }

        pick(screen, "44");
        // Size 44 is sold out, so adding it must leave the basket empty.
        assertEquals("Sold Out! ", stock(screen));
        screen.addToCartText.performClick();
        assertTrue(BelritoApplication.instance.getCartQuantities().isEmpty());

        pick(screen, "40");
        assertEquals("Low Stock ", stock(screen));
        // Eight clicks, yet the amount reads 5: for this size the plus button stops at 5.
        for (int i = 0; i < 8; i++) {
            screen.plusButton.performClick();
        }
        assertEquals("5", screen.amountText.getText().toString());
        screen.addToCartText.performClick();
        // The basket counts quantities by variant id.
        assertEquals(Integer.valueOf(5), BelritoApplication.instance.getCartQuantities().get(screen.selectedVariant.getId()));

        // a size whose stock the shop does not track has no known quantity
        Field quantity = ItemVariant.class.getDeclaredField("quantityAvailable");
        quantity.setAccessible(true);
        quantity.set(screen.product.getVariants().get(1), null);
        pick(screen, "42");
        assertNull(screen.selectedVariant.getQuantityAvailable());
        // A null quantity shows as "In Stock ".
        assertEquals("In Stock ", stock(screen));
    }

    @Test
    public void aFavouriteStaysAndTheSizeChartComesFromKiwi() throws Exception {
        JsonObject config = activeConfig();
        // An active size-chart integration whose provider is kiwi; the label below is expected
        // from KiwiServer.
        config.getAsJsonArray("integrations").add(JsonParser.parseString("{\"type\":\"sizechart\",\"provider\":\"kiwi\","
                + "\"active\":true,\"settings\":{\"sizeCharts\":[{\"title\":\"Sizes\"}]}}"));
        Theme1ProductDetailActivity screen = openBoots(config);
        await(() -> ((TextView) screen.findViewById(app.R.id.sizeChartTv)).getText().toString().equals("Footwear size chart"));
        assertFalse(screen.favoriteView.favorite);
        screen.favoriteView.performClick();
        // A new product screen built from the same intent must read the favourite back as set.
        Theme1ProductDetailActivity again = Robolectric.buildActivity(Theme1ProductDetailActivity.class, screen.getIntent()).setup().get();
        assertTrue(again.favoriteView.favorite);
    }

    /** The boots' screen, opened from their row of the showcase. */
    private static Theme1ProductDetailActivity openBoots(JsonObject config) throws Exception {
        Theme1MainActivity main = startMain(config);
        await(() -> content(main) instanceof CommonShowcaseFragment);
        findText(main.findViewById(com.belrito.base.R.id.showcaseLy), "Hiking Boots").performClick();
        // The started intent is read right after the click, with no waiting.
        Intent product = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Theme1ProductDetailActivity.class, product).setup().get();
    }

    private static void pick(Theme1ProductDetailActivity screen, String size) {
        findText(screen.variantLayout, size).performClick();
    }

    private static String stock(Theme1ProductDetailActivity screen) {
        // The assertion fails the test when the stock line is hidden for the current choice.
        View line = screen.findViewById(app.R.id.variant_quantity_layout);
        assertEquals(View.VISIBLE, line.getVisibility());
        return ((TextView) line.findViewById(app.R.id.variantQuantityTv)).getText().toString();
    }
}
