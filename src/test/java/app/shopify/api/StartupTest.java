/*
 * Starts a BackendServer and a StorefrontServer once for the class and publishes their URLs under
 * the backend.url and storefront.url system properties. Each test builds a ScanActivity and waits
 * for an access token. It then reads the initialConfig object from demo-config.json, edits its
 * applicationConfig, turns it into an InitialConfigDTO and hands that to the launcher's
 * startupManager. The first test polls for the main screen's intent and builds that activity to
 * check its menu; the second expects a dialog and no started activity.
 */
package app.shopify.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.ScanActivity;
import com.belrito.theme1.activity.Theme1MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import io.swagger.client.model.InitialConfigDTO;
import standin.backend.BackendServer;
import standin.storefront.StorefrontServer;

/**
 * Behind the licence check: the startup code handed a config of the test's own in which the app is
 * active stores it, syncs with the shop and opens the main screen with the config's menu; the
 * forced-update gate stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Static, so one pair of servers serves every test in the class and stopServers can reach
     * them.
     */
    private static BackendServer backend;
    private static StorefrontServer storefront;

    @BeforeClass
    public static void startServers() throws Exception {
        backend = BackendServer.start();
        storefront = StorefrontServer.start();
        // url() is read only after start(), and the properties are set before any test builds an
        // activity.
        System.setProperty("backend.url", backend.url());
        System.setProperty("storefront.url", storefront.url());
    }

    @AfterClass
    public static void stopServers() {
        backend.stop();
        storefront.stop();
    }

    @Test
    public void anActiveConfigRunsStartupToTheMainScreenWithItsMenu() throws Exception {
        ScanActivity launcher = signedInLauncher();
        JsonObject config = activeConfig();
        // One language: the main screen shows no language choice.
        config.getAsJsonObject("applicationConfig").addProperty("multiLanguage", false);
        // An empty JSON array, paired with multiLanguage false, leaves the config with no locales
        // to offer.
        config.getAsJsonObject("applicationConfig").add("shopLocales", new com.google.gson.JsonArray());
        // and no clear-cache section
        config.getAsJsonObject("applicationConfig").remove("clearCache");
        launcher.startupManager.applyInitialConfig(dto(config));
        Intent main = null;
        // Polls for up to 300 rounds of 50 ms, about 15 seconds. Each round drains the main looper
        // and takes the next started intent. getNextStartedActivity removes that intent from the
        // queue, so an intent for any activity other than Theme1MainActivity is dropped and
        // polling goes on.
        for (int i = 0; i < 300 && main == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            main = shadowOf(launcher).getNextStartedActivity();
            if (main != null && !Theme1MainActivity.class.getName().equals(main.getComponent().getClassName())) {
                main = null;
            }
            Thread.sleep(50);
        }
        assertNotNull("the main screen was not opened", main);

        // The activity is built from the captured intent, so it receives whatever extras startup
        // put into it.
        Theme1MainActivity screen = Robolectric.buildActivity(Theme1MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = screen.findViewById(app.R.id.listview);
        // The expected title is the first entry of the config's menus array, and adapter item 0
        // must be a MenuEntity for the cast to hold.
        String firstTitle = config.getAsJsonArray("menus").get(0).getAsJsonObject().get("title").getAsString();
        assertTrue(menu.getAdapter().getCount() > 0);
        assertEquals(firstTitle, ((app.model.MenuEntity) menu.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void aVersionOnTheForceUpdateListStopsAtTheUpdateDialog() throws Exception {
        ScanActivity launcher = signedInLauncher();
        JsonObject config = activeConfig();
        JsonArray versions = new JsonArray();
        // Puts the running app's own version name into forceUpdate.versions, so the gate matches
        // whatever version the build reports.
        versions.add(BelritoApplication.instance.getVersionName());
        config.getAsJsonObject("applicationConfig").getAsJsonObject("forceUpdate").add("versions", versions);

        // Clears earlier dialogs, so getLatestDialog can only return one shown by this test.
        ShadowDialog.reset();
        launcher.startupManager.applyInitialConfig(dto(config));
        // There is a single drain and no polling: the dialog must be up once the queued
        // main-looper work has run.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView message = dialog.findViewById(app.R.id.alertMessageTv);
        assertEquals(launcher.getString(app.R.string.application_alert_message_current_version), message.getText().toString());
        // Null means no activity was started, so startup went no further than the gate.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    /**
     * Waits for at most 100 rounds of 50 ms, about 5 seconds, for BelritoApplication.accessToken.
     * The launcher is returned even if no token arrives, so a missing token shows up as a later
     * assertion failure.
     */
    private static ScanActivity signedInLauncher() throws InterruptedException {
        ScanActivity launcher = Robolectric.buildActivity(ScanActivity.class).setup().get();
        for (int i = 0; i < 100 && BelritoApplication.instance.accessToken == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return launcher;
    }

    /** The demo config with the app active: a config of the test's own, behind the licence check. */
    private static JsonObject activeConfig() {
        // The relative resource name resolves against BackendServer's package. Only the
        // initialConfig member is kept.
        JsonObject config = JsonParser.parseReader(new InputStreamReader(BackendServer.class.getResourceAsStream(
                "demo-config.json"), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("initialConfig");
        config.getAsJsonObject("applicationConfig").addProperty("active", true);
        return config;
    }

    private static InitialConfigDTO dto(JsonObject config) {
        // The edited JSON is written back to text and read into InitialConfigDTO by the
        // deserializer of BelritoApplication's apiClient.
        return BelritoApplication.instance.apiClient.getJSON().deserialize(config.toString(), InitialConfigDTO.class);
    }
}
