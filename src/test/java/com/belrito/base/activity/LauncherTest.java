/*
 * Starts ScanActivity directly against local backend and storefront servers. Both servers start
 * once for the class, and their addresses are published as system properties. The first test
 * expects the app-disabled dialog online, then points the backend at a dead address and relaunches
 * to show the same dialog from the stored config. The second test removes the active network and
 * expects the no-internet dialog. assertDialogSays polls for the latest dialog and searches the
 * text in its view tree.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrito.BelritoApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;
import standin.storefront.StorefrontServer;

/**
 * The app started from its launcher against the stand-ins: the backend's licence answer (the app
 * is not active) stops it at the app-disabled dialog, also offline from the stored config; with
 * no network it asks to try again.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private static BackendServer backend;
    private static StorefrontServer storefront;

    @BeforeClass
    public static void startServers() throws Exception {
        backend = BackendServer.start();
        storefront = StorefrontServer.start();
        // The properties are set before any activity is built in the tests.
        System.setProperty("backend.url", backend.url());
        System.setProperty("storefront.url", storefront.url());
    }

    @AfterClass
    public static void stopServers() {
        backend.stop();
        storefront.stop();
    }

    @Test
    public void theLauncherStopsAtTheAppDisabledDialogAlsoOfflineFromTheCachedConfig() throws Exception {
        Robolectric.buildActivity(ScanActivity.class).setup();
        assertDialogSays(app.R.string.application_alert_message_disable);

        // Offline: the stored config (saved before the gates) is used, and its gate holds.
        BelritoApplication.instance.accessToken = null;
        String backendUrl = BelritoApplication.instance.apiClient.getBasePath();
        // Starting a server and stopping it at once yields an address nothing listens on, so
        // backend calls fail as they would offline.
        BackendServer down = BackendServer.start();
        down.stop();
        BelritoApplication.instance.apiClient.setBasePath(down.url());
        try {
            // Clearing the recorded dialogs makes sure the poll can only find a dialog from this
            // launch.
            ShadowDialog.reset();
            Robolectric.buildActivity(ScanActivity.class).setup();
            assertDialogSays(app.R.string.application_alert_message_disable);
        } finally {
            // The original base path is restored in finally, even when the assertion fails.
            BelritoApplication.instance.apiClient.setBasePath(backendUrl);
        }
    }

    @Test
    public void withoutANetworkTheLauncherAsksToTryAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the device appears offline to callers of
        // ConnectivityManager.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(ScanActivity.class).setup();
        assertDialogSays(app.R.string.application_alert_message_no_internet_content);
    }

    private static void assertDialogSays(int message) throws InterruptedException {
        Dialog dialog = null;
        // Up to 200 polls 50 ms apart, about ten seconds in all. Each poll drains the main looper
        // so that posted dialog work runs.
        for (int i = 0; i < 200 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
            Thread.sleep(50);
        }
        assertNotNull("no dialog", dialog);
        // The message need only appear as a substring anywhere in the gathered text.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(dialog.getContext().getString(message)));
    }

    private static String texts(View view) {
        // Walks the tree depth-first: a view's own text goes on its own line, then its children
        // follow in order. Views that show no text add nothing.
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
