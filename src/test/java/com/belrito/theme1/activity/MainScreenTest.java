/*
 * Robolectric tests that take the app from its ScanActivity launcher to Theme1MainActivity with a
 * licence-active demo config, then check the showcase, a category's product pages, a shop page,
 * the popups and the back stack. A class rule starts BackendServer and StorefrontServer once per
 * test class and writes their URLs to the system properties backend.url and storefront.url.
 * startMain clears the currency and token, waits for the launcher to get a token, hands it the
 * config and builds the main activity from the intent the launcher starts. ProductDetailTest
 * reuses the static helpers (await, content, texts, findText) through static imports.
 */
package com.belrito.theme1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.ScanActivity;
import com.belrito.base.fragment.CommonCategoryFragment;
import com.belrito.base.fragment.CommonPageFragment;
import com.belrito.base.fragment.CommonShowcaseFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.model.AppConfig;
import io.swagger.client.model.InitialConfigDTO;
import standin.backend.BackendServer;
import standin.storefront.StorefrontServer;

/**
 * Behind the licence check (the test's own copy of the demo config, set active): the main screen
 * after the first start, its showcase, a category's pages and the back stack.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Text of the demo config's message expected on every start of the main screen: first after
     * the ONCE message, then alone when the screen is opened again.
     */
    private static final String ALWAYS = "Spring sale: 20% off trail gear.";
    /**
     * Shared by all tests of the class and also by ProductDetailTest, which reuses STAND_INS.
     */
    private static BackendServer backend;
    private static StorefrontServer storefront;

    /** The stand-in servers, started before a test class (the settings pointed at them) and stopped after it. */
    @ClassRule
    public static final ExternalResource STAND_INS = new ExternalResource() {
        @Override
        protected void before() throws Exception {
            startServers();
        }

        @Override
        protected void after() {
            stopServers();
        }
    };

    /**
     * Each URL is read after its server has started. GraphClient reads storefront.url on every
     * request, so setting it here sends the app's Storefront calls to the loopback server.
     */
    public static void startServers() throws Exception {
        backend = BackendServer.start();
        storefront = StorefrontServer.start();
        System.setProperty("backend.url", backend.url());
        System.setProperty("storefront.url", storefront.url());
    }

    /**
     * Run by the rule after the class's last test; the system properties stay set.
     */
    public static void stopServers() {
        backend.stop();
        storefront.stop();
    }

    @Test
    public void theShowcaseOpensACategoryAndBackRestoresTheHome() throws Exception {
        // The demo config (several languages and shop locales, none chosen yet), its ONCE message new.
        JsonObject config = activeConfig();
        // Must equal the text of the config's first message. Its id is replaced below with one
        // unique to this run, so a mark of that message as already shown cannot suppress it here.
        String once = "Welcome to Northwind! Free shipping over 50.";
        config.getAsJsonObject("applicationConfig").getAsJsonArray("messages").get(0).getAsJsonObject()
                .addProperty("id", "once-" + System.nanoTime());
        Theme1MainActivity main = startMain(config);
        // The showcase in the container means the config was applied and the home screen was
        // built.
        await(() -> content(main) instanceof CommonShowcaseFragment);
        // popups idles the clock one second and keeps the order in which the dialogs were shown.
        assertEquals(List.of(once, ALWAYS), popups());
        List<String> texts = texts(main.findViewById(com.belrito.base.R.id.showcaseLy));
        assertTrue(texts.toString(), texts.containsAll(List.of("New this spring", "Trail jackets", "Best sellers",
                "Trail Jacket", "Boots", "Hiking Boots", "Spring sale ends soon", "20% off · SPRING20")));
        assertFalse(texts.contains("Winter clearance"));
        assertEquals(View.VISIBLE, main.compImage.getVisibility());

        // findText returns the nearest clickable ancestor of the label, so the click reaches the
        // row's listener.
        findText(main.findViewById(com.belrito.base.R.id.showcaseLy), "Trail jackets").performClick();
        // Both conditions are needed: the category fragment is in place before its products have
        // loaded.
        await(() -> content(main) instanceof CommonCategoryFragment
                && ((CommonCategoryFragment) content(main)).products.size() == 2);
        assertEquals("Trail jackets", main.titleView.getText().toString());
        assertTrue(texts(main.findViewById(com.belrito.base.R.id.productsRv)).contains("Rain Shell"));

        // Back pops the category and restores the showcase, with the home top bar (image and menu
        // button) shown again.
        main.onBackPressed();
        await(() -> content(main) instanceof CommonShowcaseFragment);
        assertEquals(View.VISIBLE, main.compImage.getVisibility());
        assertEquals(View.VISIBLE, main.menuButton.getVisibility());

        // A root entry from a nested screen: the top bar as at the root.
        findText(main.findViewById(com.belrito.base.R.id.showcaseLy), "Trail jackets").performClick();
        // A visible back button is the sign that the category screen is showing.
        await(() -> main.backButton.getVisibility() == View.VISIBLE);
        main.selectMenuItem(4); // "About us"
        assertEquals(View.VISIBLE, main.menuButton.getVisibility());
        assertEquals(View.GONE, main.backButton.getVisibility());

        // The ONCE message was marked as shown: opened again, the main screen shows only ALWAYS.
        Robolectric.buildActivity(Theme1MainActivity.class, main.getIntent()).setup();
        assertEquals(List.of(ALWAYS), popups());
    }

    @Test
    public void aCategoryEntryLoadsItsNextPage() throws Exception {
        JsonObject config = activeConfig();
        // With one product per page, the category's two products take two page loads. Two products
        // with hasNextPage false below therefore show that the second page was fetched.
        config.getAsJsonObject("applicationConfig").addProperty("pageSize", 1);
        Theme1MainActivity main = startMain(config);
        await(() -> content(main) instanceof CommonShowcaseFragment);
        main.selectMenuItem(2); // "Jackets" in the "Shop" group
        await(() -> content(main) instanceof CommonCategoryFragment
                && ((CommonCategoryFragment) content(main)).products.size() == 2);
        assertFalse(((CommonCategoryFragment) content(main)).hasNextPage);
        assertEquals("Jackets", main.titleView.getText().toString());

        main.selectMenuItem(4); // "About us", a shop page
        // The web view's shadow records the last loadDataWithBaseURL call; null means the page
        // content has not arrived yet.
        await(() -> content(main) instanceof CommonPageFragment && shadowOf(((CommonPageFragment) content(main)).webView)
                .getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(((CommonPageFragment) content(main)).webView).getLastLoadDataWithBaseURL().data
                .contains("Northwind Outfitters makes"));
    }

    /** The messages of the popups shown (a moment after the main screen opened); dismisses them. */
    static List<String> popups() {
        // Advances the main looper's clock, so popups posted with a delay are shown before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> messages = new ArrayList<>();
        // The shown-dialog list keeps dismissed dialogs too. The isShowing check skips them, and a
        // missing alertMessageTv skips dialogs of other layouts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(app.R.id.alertMessageTv);
            if (message != null && dialog.isShowing()) {
                messages.add(message.getText().toString());
                dialog.dismiss();
            }
        }
        return messages;
    }

    public static Theme1MainActivity startMain(JsonObject config) throws Exception {
        AppConfig.setMultiCurrencyCode(null); // as in a new process: a currency picked before is gone
        BelritoApplication.instance.accessToken = null; // and so is the backend token
        // setup() runs the launcher through create, start and resume; the token is obtained
        // asynchronously, hence the await.
        ScanActivity launcher = Robolectric.buildActivity(ScanActivity.class).setup().get();
        await(() -> BelritoApplication.instance.accessToken != null);
        // The config is deserialized with the app's own JSON setup, so its fields map onto
        // InitialConfigDTO as they would for a server reply.
        launcher.startupManager.applyInitialConfig(BelritoApplication.instance.apiClient.getJSON()
                .deserialize(config.toString(), InitialConfigDTO.class));
        // A one-element array lets the lambda store the intent it finds.
        Intent[] main = new Intent[1];
        await(() -> {
            Intent next = shadowOf(launcher).getNextStartedActivity();
            // getNextStartedActivity removes each intent it returns, so intents for other
            // activities are passed over until the main activity's turns up.
            if (next != null && Theme1MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                main[0] = next;
            }
            return main[0] != null;
        });
        ShadowDialog.reset(); // the launcher's own start ends at the licence dialog
        // Built from the launcher's own intent, so the main activity receives whatever extras the
        // launcher put in it.
        return Robolectric.buildActivity(Theme1MainActivity.class, main[0]).setup().get();
    }

    /**
     * Parses demo-config.json from BackendServer's resource package on every call, so each test
     * gets its own object to change. Setting applicationConfig.active to true lets startup get
     * past the licence check.
     */
    public static JsonObject activeConfig() {
        JsonObject config = JsonParser.parseReader(new InputStreamReader(BackendServer.class.getResourceAsStream(
                "demo-config.json"), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("initialConfig");
        config.getAsJsonObject("applicationConfig").addProperty("active", true);
        return config;
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of 50 ms, about 15 seconds. Each round runs the main looper's pending
        // tasks, then sleeps so that work on other threads, such as network replies, can finish.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The condition is checked once more, so a success in the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static Fragment content(Theme1MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(app.R.id.container);
    }

    /**
     * Depth-first, in child order; it includes TextViews that are hidden, unlike StartApp's
     * version.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static View findText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too.
        // From the matched label, the loop climbs to the first view, itself included, that has a
        // click listener.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            return view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no TextView in the subtree has exactly this text.
        return null;
    }

    /** The message of the last alert shown, or null. */
    public static String alert() {
        // The latest dialog may already be dismissed; showing state is not checked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(app.R.id.alertMessageTv);
        return message == null ? null : message.getText().toString();
    }
}
