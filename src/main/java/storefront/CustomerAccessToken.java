package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * A customer access token and the time it expires.
 */
public class CustomerAccessToken extends com.shopify.graphql.support.AbstractResponse<CustomerAccessToken> {
    public CustomerAccessToken() {
    }

    public String getAccessToken() {
        return (String) get("accessToken");
    }

    public org.joda.time.DateTime getExpiresAt() {
        // The value keeps the offset the server sent, so compare instants with isBefore or isAfter
        // rather than hour fields.
        return (org.joda.time.DateTime) get("expiresAt");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public CustomerAccessToken(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "accessToken": {
                    // There is no JsonNull check here, so accessToken is read as a required
                    // string.
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "expiresAt": {
                    // A malformed timestamp throws IllegalArgumentException from DateTimeParser,
                    // not SchemaViolationError, so callers that catch only the latter miss it.
                    responseData.put(fieldName, DateTimeParser.parse(jsonAsString(field.getValue(), fieldName)));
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
            // No field of this type holds an object, so only the default branch remains.
            default:
                return false;
        }
    }
}
