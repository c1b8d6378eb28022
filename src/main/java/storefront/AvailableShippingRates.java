package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The shipping rates of a checkout; the list is null until the rates are ready.
 */
public class AvailableShippingRates extends com.shopify.graphql.support.AbstractResponse<AvailableShippingRates> {
    public AvailableShippingRates() {
    }

    public Boolean getReady() {
        return (Boolean) get("ready");
    }

    @SuppressWarnings("unchecked")
    public List<ProductInfo> getShippingRates() {
        // Null when the JSON value was null, as opposed to an empty list for [].
        return (List<ProductInfo>) get("shippingRates");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public AvailableShippingRates(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "ready": {
                    responseData.put(fieldName, jsonAsBoolean(field.getValue(), fieldName));
                    break;
                }

                case "shippingRates": {
                    // JSON null is kept as a null list. Any other value goes through jsonAsArray,
                    // and [] gives an empty list.
                    ArrayList<ProductInfo> list1 = null;
                    if (!(field.getValue() instanceof com.google.gson.JsonNull)) {
                        list1 = new ArrayList<>();

                        for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                            // Each element is read with the list's field name, so a failure inside
                            // names the list, not the position.
                            list1.add(new ProductInfo(jsonAsObject(element1, fieldName)));
                        }
                    }

                    responseData.put(fieldName, list1);
                    break;
                }

                default: {
                    throw new SchemaViolationError(this, fieldName, field.getValue());
                }
            }
        }
    }

    /**
     * True for the fields that hold response objects (or lists of them).
     */
    @Override
    public boolean unwrapsToObject(String key) {
        switch (getFieldName(key)) {
            // Counts as an object field although it holds a list of objects.
            case "shippingRates":
                return true;

            default:
                return false;
        }
    }
}
