/*
 * Receives the backend's answer to marking a notification as read. A failure is only logged, and
 * both success and progress updates are ignored.
 */
package app.shopify.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;

import java.util.List;
import java.util.Map;

/** Marks the push message the app was opened from as read; the answer changes nothing. */
public final class NotificationReadCallback implements ApiCallback<Void> {

    public final StartupManager manager;
    public final String notificationId;

    public NotificationReadCallback(StartupManager manager, String notificationId) {
        this.manager = manager;
        this.notificationId = notificationId;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
        // The notification id fills the request slot of the log, so each failed entry names the
        // message it was for.
        ErrorReporter.report(notificationId, e, "StoreBackend", "/api/notification/read");
    }

    @Override
    public void onSuccess(Void result, int statusCode, Map<String, List<String>> responseHeaders) {
    }

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }
}
