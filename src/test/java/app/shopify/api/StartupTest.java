package app.shopify.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.ScanActivity;
import com.belrito.theme1.activity.Theme1MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import io.swagger.client.model.InitialConfigDTO;
import standin.backend.BackendServer;
import standin.storefront.StorefrontServer;

/**
 * Behind the licence check: the startup code handed a config of the test's own in which the app is
 * active stores it, syncs with the shop and opens the main screen with the config's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private static BackendServer backend;
    private static StorefrontServer storefront;

    @BeforeClass
    public static void startServers() throws Exception {
        backend = BackendServer.start();
        storefront = StorefrontServer.start();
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
        ScanActivity launcher = Robolectric.buildActivity(ScanActivity.class).setup().get();
        for (int i = 0; i < 100 && BelritoApplication.instance.accessToken == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        JsonObject config = JsonParser.parseReader(new InputStreamReader(BackendServer.class.getResourceAsStream(
                "demo-config.json"), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("initialConfig");
        config.getAsJsonObject("applicationConfig").addProperty("active", true);
        // One language: the main screen shows no language choice.
        config.getAsJsonObject("applicationConfig").addProperty("multiLanguage", false);
        config.getAsJsonObject("applicationConfig").add("shopLocales", new com.google.gson.JsonArray());
        InitialConfigDTO dto = BelritoApplication.instance.apiClient.getJSON().deserialize(config.toString(), InitialConfigDTO.class);

        launcher.startupManager.applyInitialConfig(dto);
        Intent main = null;
        for (int i = 0; i < 300 && main == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            main = shadowOf(launcher).getNextStartedActivity();
            if (main != null && !Theme1MainActivity.class.getName().equals(main.getComponent().getClassName())) {
                main = null;
            }
            Thread.sleep(50);
        }
        assertNotNull("the main screen was not opened", main);

        Theme1MainActivity screen = Robolectric.buildActivity(Theme1MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = screen.findViewById(app.R.id.listview);
        String firstTitle = config.getAsJsonArray("menus").get(0).getAsJsonObject().get("title").getAsString();
        assertTrue(menu.getAdapter().getCount() > 0);
        assertEquals(firstTitle, ((app.model.MenuEntity) menu.getAdapter().getItem(0)).getTitle());
    }
}
