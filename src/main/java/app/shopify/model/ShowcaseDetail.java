package app.shopify.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import io.realm.RealmObject;

/**
 * One detail (product, category, discount, ...) of a showcase row. {@code link} holds the
 * detail's link as JSON; its target is read from there.
 */
public class ShowcaseDetail extends RealmObject {

    public String id;
    public String link;
    public String title;
    public String subtitle;
    public String imageUrl;
    public String type;
    public String buttonText;
    public String color;
    public String discountCode;
    public String discountValue;

    public String getType() {
        return type;
    }

    /** The link's "targetId": a product id for PRODUCT details, a collection id for CATEGORY. */
    public String getTargetId() {
        JsonElement value = linkValue(link, "targetId");
        // getAsString lies outside linkValue's catch, so a targetId that is a JSON object throws
        // here instead of giving null.
        return value != null ? value.getAsString() : null;
    }

    /** The value under name in a link JSON object; null when absent or when link is not JSON. */
    static JsonElement linkValue(String link, String name) {
        // An empty or null link gives null without parsing.
        if (link == null || link.isEmpty()) {
            return null;
        }
        try {
            // getAsJsonObject throws IllegalStateException when the link parses but is not an
            // object, e.g. "[1]". The catch turns that into null.
            JsonElement value = JsonParser.parseString(link).getAsJsonObject().get(name);
            // An explicit JSON null is treated like a missing key.
            return value == null || value.isJsonNull() ? null : value;
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
