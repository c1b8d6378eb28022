package app.shopify.api;

import android.util.Log;

/**
 * Logs a failed server call: the service and endpoint, the error, and the request that was sent,
 * so a failure can be traced to what the app asked.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(Object request, Object error, String service, String endpoint) {
        // A stack trace is attached only when error is a Throwable. Other results are logged
        // through their string form.
        Log.e(TAG, service + " " + endpoint + " failed: " + error + "; request: " + request,
                error instanceof Throwable ? (Throwable) error : null);
    }
}
