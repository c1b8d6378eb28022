package app.shopify.api;

import io.swagger.client.ApiException;

/**
 * A startup request that failed for good (the showcase list, the review sort options), or that
 * could not be sent for want of an access token: the failure goes to the startup listener with the
 * request's status code.
 */
public final class FetchErrorRunnable implements Runnable {

    public final StartupManager manager;
    public final ApiException error;
    public final int statusCode;

    public FetchErrorRunnable(StartupManager manager, ApiException error, int statusCode) {
        this.manager = manager;
        this.error = error;
        this.statusCode = statusCode;
    }

    @Override
    public void run() {
        // The status code is passed through unchanged, so the listener sees the code the request
        // failed with.
        StartupManager.reportFailure(manager, error, statusCode);
    }
}
