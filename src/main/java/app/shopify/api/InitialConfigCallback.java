package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.InitialConfigDTO;

import java.util.List;
import java.util.Map;

/**
 * The initial config request of the startup (ApplicationConfigEndpointsApi.getInitialConfigAsync).
 * The config is applied on the main thread (SetInitialConfigRunnable). A failure is retried once;
 * after that LoadInitialConfigRunnable falls back to the config stored by the last start.
 */
public final class InitialConfigCallback implements ApiCallback<InitialConfigDTO> {

    public final StartupManager owner;

    public InitialConfigCallback(StartupManager owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
        ErrorReporter.report("", e, "StoreBackend", "initialData");
        // shouldRetry decides per tag whether another attempt is allowed. The retry is started
        // directly from this callback's thread.
        if (owner.shouldRetry("initialData")) {
            StartupManager.fetchInitialConfig(owner, statusCode);
        } else {
            // Once retries are used up, the stored config is loaded on the main thread with the
            // error and status code.
            new Handler(Looper.getMainLooper()).post(new LoadInitialConfigRunnable(owner, e, statusCode));
        }
    }

    @Override
    public void onSuccess(InitialConfigDTO result, int statusCode, Map<String, List<String>> responseHeaders) {
        // The config is applied only on the main thread, never from this callback's thread.
        new Handler(Looper.getMainLooper()).post(new SetInitialConfigRunnable(this, result));
    }

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }
}
