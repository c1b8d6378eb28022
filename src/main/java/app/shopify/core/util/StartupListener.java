package app.shopify.core.util;

import app.dialog.ConfirmCallback;
import app.shopify.api.StartupManager;
import io.swagger.client.ApiException;

/**
 * What the startup sequence (StartupManager and the runnables it posts) tells the screen that
 * started it. The launcher, ScanActivity, implements it.
 */
public interface StartupListener {

    /** start() has begun: the screen shows that it is loading. */
    void onStartLoading();

    /** A step failed (statusCode 500 from /authenticate, or 0 for a failed Shopify sync). */
    void onFailure(StartupManager startupManager, Exception error, int statusCode);

    /**
     * The initial config could be neither fetched nor read from the cache. retry is answered
     * "YES" to start again.
     */
    void onInitFailed(StartupManager startupManager, ApiException error, int statusCode, ConfirmCallback retry);

    /** The forced-update gate stopped the start. */
    void onForceUpdate();
}
