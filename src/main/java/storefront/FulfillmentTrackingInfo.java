package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * The tracking number and URL of a fulfillment; either may be null.
 */
public class FulfillmentTrackingInfo extends com.shopify.graphql.support.AbstractResponse<FulfillmentTrackingInfo> {
    public FulfillmentTrackingInfo() {
    }

    public String getNumber() {
        return (String) get("number");
    }

    public String getUrl() {
        return (String) get("url");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public FulfillmentTrackingInfo(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        // A key missing from the JSON is never stored, while JSON null is stored as null.
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "number": {
                    // number may be JSON null. The null is stored rather than passed to
                    // jsonAsString.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "url": {
                    // Same null handling as number.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                default: {
                    // Any key other than these three aborts the object with SchemaViolationError.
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
        // Both fields are strings, so no key unwraps to an object.
        switch (getFieldName(key)) {
            default:
                return false;
        }
    }
}
