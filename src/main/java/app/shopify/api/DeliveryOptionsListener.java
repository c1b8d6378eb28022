/*
 * A Volley listener that reads a JSON response and, when it has a deliveryOptions field, uses Gson
 * to turn that field's JSON text into a list of the type given by ResultListToken. The list is
 * passed to the callback with true. A response without the field, or any exception while parsing,
 * is reported and gives false with no arguments.
 */
package app.shopify.api;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public final class DeliveryOptionsListener implements Response.Listener {
    public final ResultCallback callback;

    public DeliveryOptionsListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object object) {
        ResultCallback resultCallback = this.callback;
        JSONObject response = (JSONObject)object;
        try {
            if (response.has("deliveryOptions")) {
                Type type = (new ResultListToken()).getType();
                List deliveryOptions = (List)new Gson().fromJson(response.get("deliveryOptions").toString(), type);
                resultCallback.onResult(true, new Object[]{deliveryOptions});
            } else {
                // The context string is empty, so the whole response object is what reaches the
                // reporter.
                ErrorReporter.report("", response, "Shopify", "getDeliveryOptions");
                resultCallback.onResult(false, new Object[0]);
            }
        } catch (Exception exception) {
            ErrorReporter.report("", exception, "Shopify", "getDeliveryOptions");
            resultCallback.onResult(false, new Object[0]);
        }
    }
}
