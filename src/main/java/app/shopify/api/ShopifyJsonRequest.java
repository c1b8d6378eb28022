/*
 * A Volley JSON request whose headers are built anew on each getHeaders call. They carry a JSON
 * content type, a fixed checkout version header, and the storefront access token. The token is
 * read from the sync item in the default Realm at the time the headers are requested.
 */
package app.shopify.api;

import app.dialog.AccountManager;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ShopifyJsonRequest extends JsonObjectRequest
{
    public ShopifyJsonRequest(final int method, final String url, final JSONObject jsonObject, final Response.Listener listener, final Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }
    
    @Override
    public Map<String, String> getHeaders() {
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json");
        headers.put("accepts", "*/*");
        headers.put("x-shopify-checkout-version", "2019-03-18");
        headers.put("X-Shopify-Storefront-Access-Token", AccountManager.getSyncItem(Realm.getDefaultInstance()).getStorefrontAccessToken());
        return headers;
    }
}
