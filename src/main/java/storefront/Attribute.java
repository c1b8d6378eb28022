package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * A custom key/value attribute of a checkout.
 */
public class Attribute extends com.shopify.graphql.support.AbstractResponse<Attribute> {
    public Attribute() {
    }

    public String getKey() {
        return (String) get("key");
    }

    public String getValue() {
        return (String) get("value");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public Attribute(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "key": {
                    // key takes no JsonNull branch and value does: key is read as always present,
                    // while value may be null.
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "value": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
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
        // Both fields are strings, so no key holds a response object.
        switch (getFieldName(key)) {
            default:
                return false;
        }
    }
}
