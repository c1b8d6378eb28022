package com.belrito.base.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

import app.dialog.ConfirmCallback;
import app.dialog.DialogHelper;
import app.shopify.api.StartupManager;
import app.shopify.core.util.StartupListener;
import app.ui.handlers.ScanConfigRunnable;
import app.ui.handlers.ScanErrorRunnable;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.ApplicationConfigEndpointsApi;
import io.swagger.client.model.InitialConfigDTO;

/**
 * The launcher: the screen the app starts on, and the one the main screen restarts to reload the
 * config (after a language change). It runs the startup sequence (StartupManager) with the extras
 * a deep link or a push message brings, and shows its progress and failures.
 * <p>
 * When a backend token is already held (a restart), it first asks for the config to show the
 * app's splash (name, logo, colour) and checks the stored user against the app; the startup
 * follows 1.5 s later. On a first start the startup runs at once.
 */
public class ScanActivity extends BelritoBaseActivity implements StartupListener {

    /** Intent extras read at launch (a deep link or a push message). */
    public static final String EXTRA_PRODUCT_ID = "productId";
    public static final String EXTRA_CATEGORY_ID = "categoryId";
    public static final String EXTRA_SHOPIFY_PRODUCT_ID = "shopifyProductId";
    public static final String EXTRA_SHOPIFY_VARIANT_ID = "shopifyVariantId";
    /** Set by a push message: the id of the notification that opened the app. */
    public static final String EXTRA_NOTIFICATION_ID = "notificationId";

    public SharedPreferences preferences;
    public Context appContext;
    public String sessionId;
    public View scanView;
    public View loadingView;
    public ImageView logoView;
    public TextView appNameView;
    public StartupManager startupManager;
    /**
     * Set by the first startStartup call, so the startup runs once.
     */
    private boolean startupStarted;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        scanView = findViewById(R.id.scanView);
        loadingView = findViewById(R.id.loadingView);
        logoView = findViewById(R.id.scanLogo);
        appNameView = findViewById(R.id.scanAppName);
        preferences = BelritoApplication.instance.prefs;
        // Glide is given the application context, so its loads are tied to the application's
        // lifecycle, not this activity's.
        appContext = getApplicationContext();
        // The loading view shows from the first frame, before either the config request or the
        // startup begins.
        loadingView.setVisibility(View.VISIBLE);

        String token = BelritoApplication.instance.accessToken;
        if (!TextUtils.isEmpty(token)) {
            try {
                // The stored token is set on the shared client before the config request is made.
                BelritoApplication.instance.apiClient.setAccessToken(token);
                new ApplicationConfigEndpointsApi(BelritoApplication.instance.apiClient)
                        .getInitialConfigAsync(new ConfigCallback(this));
                // The startup is then started from the runnables ConfigCallback posts, so the
                // direct start below is skipped.
                return;
            } catch (ApiException e) {
                // The request could not be sent: the startup runs without the splash.
            }
        }
        startStartup();
    }

    /**
     * Creates the StartupManager with the launch extras and starts it; a second call does
     * nothing.
     */
    public void startStartup() {
        // Both the splash path and the direct path can reach this point, so the flag keeps it to
        // one run.
        if (startupStarted) {
            return;
        }
        startupStarted = true;
        Bundle extras = getIntent().getExtras();
        String productId = null;
        String categoryId = null;
        String shopifyProductId = null;
        String shopifyVariantId = null;
        // The flag becomes TRUE only when a notification id comes with the launch.
        Boolean fromNotification = Boolean.FALSE;
        if (extras != null) {
            productId = extras.getString(EXTRA_PRODUCT_ID);
            categoryId = extras.getString(EXTRA_CATEGORY_ID);
            shopifyProductId = extras.getString(EXTRA_SHOPIFY_PRODUCT_ID);
            shopifyVariantId = extras.getString(EXTRA_SHOPIFY_VARIANT_ID);
            String notificationId = extras.getString(EXTRA_NOTIFICATION_ID);
            if (notificationId != null) {
                // The notification id is kept on the application as notificationTarget.
                BelritoApplication.instance.notificationTarget = notificationId;
                fromNotification = Boolean.TRUE;
            }
        }
        startupManager = new StartupManager(this, getString(R.string.store_id), productId, categoryId,
                shopifyProductId, shopifyVariantId, fromNotification, this);
        // Until a language is chosen, the screens' language is the device locale the manager stored.
        if (!BelritoApplication.instance.prefs.contains("languageCode")) {
            // This runs after the manager is created, since its constructor stores the locale, and
            // before start().
            BelritoApplication.instance.prefs.edit().putString("languageCode", BelritoApplication.instance.prefs.getString("defaultLocale", "")).apply();
        }
        startupManager.start();
    }

    // --- StartupListener: its calls may come on a network thread, so each goes to the UI thread ---

    @Override
    public void onStartLoading() {
        runOnUiThread(() -> loadingView.setVisibility(View.VISIBLE));
    }

    @Override
    public void onFailure(final StartupManager manager, Exception error, int statusCode) {
        // The retry restarts the same manager. startupStarted stays set, so startStartup would not
        // run again.
        runOnUiThread(() -> showStartError(manager::start));
    }

    @Override
    public void onInitFailed(StartupManager manager, ApiException error, int retryCount, final ConfirmCallback retry) {
        // The retry answers the manager's own confirm callback with "YES".
        runOnUiThread(() -> showStartError(() -> retry.onConfirm("YES")));
    }

    @Override
    public void onForceUpdate() {
        // The update dialog is already on screen; the start stops here.
        runOnUiThread(() -> loadingView.setVisibility(View.GONE));
    }

    /** The start failed: an error dialog whose button tries again. */
    private void showStartError(Runnable retry) {
        loadingView.setVisibility(View.GONE);
        // No dialog is shown on an activity that is finishing, since it has no window left to show
        // one in.
        if (isFinishing()) {
            return;
        }
        new DialogHelper(this).showErrorAlert(getString(R.string.launcher_error_title),
                getString(R.string.launcher_error_message), getString(R.string.launcher_retry), retry, false);
    }

    // --- splash, from the config ConfigCallback brings ---

    /**
     * Shows the app's appearance: its primary colour behind the splash and its name; the logos
     * are shown by applyLogo.
     */
    public static void applyAppearance(ScanActivity activity, View scanView, String appName, String splashLogoUrl,
                                       String logoUrl, String primaryColor) {
        // The colour must be a string Color.parseColor reads, such as "#1E88E5" or "#801E88E5".
        if (!TextUtils.isEmpty(primaryColor)) {
            try {
                scanView.setBackgroundColor(Color.parseColor(primaryColor));
            } catch (IllegalArgumentException ignored) {
                // An unreadable colour keeps the layout's background.
            }
        }
        if (!TextUtils.isEmpty(appName)) {
            activity.appNameView.setText(appName);
        }
        // The plain logo is loaded only when there is no splash logo; otherwise applyLogo loads
        // the splash logo.
        if (TextUtils.isEmpty(splashLogoUrl) && !TextUtils.isEmpty(logoUrl)) {
            Glide.with(activity.appContext).load(logoUrl).into(activity.logoView);
        }
    }

    /** Shows the splash logo; with none, the app's name stands in its place. */
    public static void applyLogo(ScanActivity activity, String appName, String splashLogoUrl) {
        if (!TextUtils.isEmpty(splashLogoUrl)) {
            activity.logoView.setVisibility(View.VISIBLE);
            Glide.with(activity.appContext).load(splashLogoUrl).into(activity.logoView);
            activity.appNameView.setVisibility(View.GONE);
        } else {
            // The logo view's visibility is left unchanged here.
            activity.appNameView.setText(appName);
            activity.appNameView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The splash config could not be had: the startup runs all the same, with its own retry and
     * its offline start from the cached config.
     */
    public static void handleAuthError(ScanActivity activity) {
        // No token or config is needed for this path, since the startup does its own loading.
        activity.startStartup();
    }

    /**
     * Receives the config asked for the splash, on the client's network thread, and hands it to
     * the main thread: ScanConfigRunnable on success (it then starts the startup 1.5 s later,
     * through ScanDelayedRunnable), ScanErrorRunnable on failure.
     */
    public static final class ConfigCallback implements ApiCallback<InitialConfigDTO> {
        public final ScanActivity activity;
        /**
         * The handler posts onto the main thread, whatever thread the client calls back on.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public ConfigCallback(ScanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(InitialConfigDTO result, int statusCode, Map<String, List<String>> responseHeaders) {
            // A reply without an application config is treated as a failure.
            if (result == null || result.getApplicationConfig() == null) {
                // Called directly, so the failure reaches the main thread through the same handler
                // post.
                onFailure(new ApiException("empty config"), statusCode, responseHeaders);
                return;
            }
            mainHandler.post(new ScanConfigRunnable(this, result.getApplicationConfig()));
        }

        @Override
        public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
            mainHandler.post(new ScanErrorRunnable(this, e));
        }

        @Override
        public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
        }

        @Override
        public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
        }
    }
}
