package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belrito.BelritoApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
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
 * Behind the licence check (startup handed an active demo config), the search screen lists the
 * demo shop's products matching a title word, and an empty search queries nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private static BackendServer backend;
    private static StorefrontServer storefront;
    private IntegrationSearchFilterActivity screen;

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

    @Before
    public void startUp() throws Exception {
        ScanActivity launcher = Robolectric.buildActivity(ScanActivity.class).setup().get();
        for (int i = 0; i < 100 && BelritoApplication.instance.accessToken == null; i++) {
            idle();
        }
        JsonObject config = JsonParser.parseReader(new InputStreamReader(BackendServer.class.getResourceAsStream(
                "demo-config.json"), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("initialConfig");
        config.getAsJsonObject("applicationConfig").addProperty("active", true);
        launcher.startupManager.applyInitialConfig(BelritoApplication.instance.apiClient.getJSON()
                .deserialize(config.toString(), InitialConfigDTO.class));
        Intent main = null;
        for (int i = 0; i < 300 && main == null; i++) {
            idle();
            main = shadowOf(launcher).getNextStartedActivity();
        }
        assertNotNull("startup did not finish", main);
        screen = Robolectric.buildActivity(IntegrationSearchFilterActivity.class).setup().get();
    }

    @Test
    public void aTitleWordListsTheProduct() throws Exception {
        screen.searchField.setText("jacket");
        for (int i = 0; i < 200 && screen.products.isEmpty(); i++) {
            idle();
        }
        assertEquals(1, screen.resultList.getAdapter().getItemCount());
        assertEquals("Trail Jacket", screen.products.get(0).getTitle());
    }

    @Test
    public void anEmptySearchQueriesNothing() throws Exception {
        screen.searchField.setText("jacket");
        screen.searchField.setText("  ");
        // The stand-in answers an empty query with every product: the list stays empty only if none was sent.
        for (int i = 0; i < 40; i++) {
            idle();
        }
        assertEquals(0, screen.resultList.getAdapter().getItemCount());
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
