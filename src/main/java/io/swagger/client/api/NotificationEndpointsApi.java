/*
 * Builds four notification requests on a shared ApiClient. Two post a JSON body that is checked
 * for null; the other two post to a path ending in an id run through escape, with no body. Each
 * passes null as the response type, matching its Void callback.
 */
package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.DeviceDto;
import io.swagger.client.model.InformMeDto;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NotificationEndpointsApi {
    private final ApiClient apiClient;

    public NotificationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * POST /api/notification/inform: asks to be told when a product is back in stock.
     */
    public okhttp3.Call informMeAsync(InformMeDto body, ApiCallback<Void> callback) throws ApiException {
        // Checked before buildCall, so a null body throws ApiException at once and no request is
        // made.
        if (body == null) {
            throw new ApiException("Missing the required parameter 'body' when calling informMe");
        }
        okhttp3.Call call = apiClient.buildCall("/api/notification/inform", "POST", null, body);
        apiClient.executeAsync(call, null, callback);
        return call;
    }

    /**
     * POST /api/notification/read/{notificationId}: marks a push message as read (opened).
     */
    public okhttp3.Call markReadAsync(String notificationId, ApiCallback<Void> callback) throws ApiException {
        // escape runs while the path is being assembled, so a null id throws before any call
        // exists; the request has neither query parameters nor a body.
        okhttp3.Call call = apiClient.buildCall("/api/notification/read/" + escape("notificationId", notificationId),
                "POST", null, null);
        apiClient.executeAsync(call, null, callback);
        return call;
    }

    /**
     * POST /api/notification/subscribe: registers the device (and its push token) for push messages.
     */
    public okhttp3.Call subscribeAsync(DeviceDto body, ApiCallback<Void> callback) throws ApiException {
        if (body == null) {
            throw new ApiException("Missing the required parameter 'body' when calling subscribe");
        }
        okhttp3.Call call = apiClient.buildCall("/api/notification/subscribe", "POST", null, body);
        apiClient.executeAsync(call, null, callback);
        return call;
    }

    /**
     * POST /api/notification/unsubscribe/{deviceId}: stops push messages to the device.
     */
    public okhttp3.Call unsubscribeAsync(String deviceId, ApiCallback<Void> callback) throws ApiException {
        okhttp3.Call call = apiClient.buildCall("/api/notification/unsubscribe/" + escape("deviceId", deviceId),
                "POST", null, null);
        apiClient.executeAsync(call, null, callback);
        return call;
    }

    /**
     * Turns one path segment into URL-safe text. For example, the id a b/c becomes a+b%2Fc after
     * URLEncoder, then a%20b%2Fc after the replace.
     */
    private static String escape(String name, String value) throws ApiException {
        if (value == null) {
            throw new ApiException("Missing the required parameter '" + name + "'");
        }
        try {
            // URLEncoder writes a space as +, which a path would keep as a literal plus. A + in
            // the input has already become %2B at this point, so replacing + changes only the
            // spaces.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new ApiException(e);
        }
    }
}
