package tracking;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import app.model.AppConfig;

/**
 * Sends the app's tracking events ("Notify Me", "Product Viewed", "In-App New Message Sent") to
 * the event-tracking service of the "eventtracking" integration, in the "track" form: a JSON
 * object {event, token, properties, customer_properties}, base64-encoded into the "data" query
 * parameter of GET {base}/api/track.
 * The base URL is the setting (system property) "eventtracking.url"; without it nothing is sent.
 */
public final class EventTracker {

    public static final String URL_PROPERTY = "eventtracking.url";

    private static final String TAG = "EventTracker";

    private EventTracker() {
    }

    /**
     * A new event with its name and the integration's public token (when configured).
     */
    public static JSONObject createEvent(String name) throws JSONException {
        JSONObject event = new JSONObject();
        event.put("event", name);
        String token = AppConfig.getConfigValue("eventtracking", "token");
        // A null or empty token leaves the key out rather than sending an empty value.
        if (!TextUtils.isEmpty(token)) {
            event.put("token", token);
        }
        return event;
    }

    /**
     * The object's fields as a JSON object.
     */
    public static JSONObject toJson(Object value) throws JSONException {
        // Goes through Gson, so keys are the field names as Gson writes them, and null fields are
        // left out by its default.
        return new JSONObject(new Gson().toJson(value));
    }

    /**
     * The event as the base64 text sent in "data"; null for a null event.
     */
    public static String buildPayload(JSONObject event) {
        if (event == null) {
            return null;
        }
        // NO_WRAP keeps the base64 on one line; the default flags would put line breaks into the
        // query value.
        return Base64.encodeToString(event.toString().getBytes(), Base64.NO_WRAP);
    }

    /**
     * Sends the payload on a background thread; a null payload or a missing URL setting sends
     * nothing. Failures are only logged.
     */
    public static void send(String payload) {
        String base = System.getProperty(URL_PROPERTY);
        if (payload == null || TextUtils.isEmpty(base)) {
            return;
        }
        // Network I/O runs off the calling thread; Android refuses it on the main thread.
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                // Base64 can hold '+', '/' and '='; encoding keeps them from being read as query
                // syntax.
                URL url = new URL(base + "/api/track?data=" + URLEncoder.encode(payload, "UTF-8"));
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                int status = connection.getResponseCode();
                // getInputStream throws for 400 and above, so the error stream is used there
                // instead; it can be null.
                InputStream stream = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                if (stream != null) {
                    stream.close();
                }
                Log.i(TAG, "track " + status);
            } catch (Exception e) {
                Log.e(TAG, "track failed: " + e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "event-tracker").start();
    }
}
