package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * Whether a connection has pages after or before the current one.
 */
public class PageInfo extends com.shopify.graphql.support.AbstractResponse<PageInfo> {
    public PageInfo() {
    }

    public Boolean getHasNextPage() {
        return (Boolean) get("hasNextPage");
    }

    public Boolean getHasPreviousPage() {
        return (Boolean) get("hasPreviousPage");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public PageInfo(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        // Keys are handled in JSON order; a key with no case throws SchemaViolationError.
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            // The switch goes by getFieldName of the key, while responseData stores the key as
            // received.
            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "hasNextPage": {
                    // Stored boxed as Boolean, matching the casts in the getters.
                    responseData.put(fieldName, jsonAsBoolean(field.getValue(), fieldName));
                    break;
                }

                case "hasPreviousPage": {
                    responseData.put(fieldName, jsonAsBoolean(field.getValue(), fieldName));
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
        // Both fields are booleans, so no key holds a response object.
        switch (getFieldName(key)) {
            default:
                return false;
        }
    }
}
