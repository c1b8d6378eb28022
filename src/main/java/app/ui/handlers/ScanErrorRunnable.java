/*
 * Failure path for the scan screen's config request, run with the ApiException that the request's
 * callback received.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.ScanActivity;

import io.swagger.client.ApiException;

import app.shopify.api.ErrorReporter;

import java.util.Objects;

/**
 * Reports a failed config request of the launcher's splash, hides the loading view and lets the
 * scan screen handle the error.
 */
public final class ScanErrorRunnable implements Runnable {
    public final ScanActivity.ConfigCallback callback;
    public final ApiException error;

    @Override
    public final void run() {
        ApiException apiException = this.error;
        ScanActivity.ConfigCallback configCallback = this.callback;

        Objects.requireNonNull(configCallback);
        // The error is reported under the initial-data endpoint path before the UI changes, so it
        // is recorded even if the handling that follows throws.
        ErrorReporter.report(BelritoApplication.instance.context, apiException, "Brightcart", "/api/initialData");
        configCallback.activity.loadingView.setVisibility(View.GONE);
        // handleAuthError takes over from here, with the loading view already gone.
        ScanActivity.handleAuthError(configCallback.activity);
    }

    public ScanErrorRunnable(ScanActivity.ConfigCallback configCallback, ApiException apiException) {
        this.callback = configCallback;
        this.error = apiException;
    }
}
