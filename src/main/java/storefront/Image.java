/*
 * Holds one image parsed from a GraphQL JSON response. The constructor converts each key into the
 * inherited responseData map, and the getters cast the stored values back. The id arrives as a
 * JSON string and is wrapped in an ID object, while both source fields are kept as plain strings.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * An image; both sources are URLs.
 */
public class Image extends com.shopify.graphql.support.AbstractResponse<Image> {
    public Image() {
    }

    /**
     * Returns the ID object built in the constructor, or null when the response gave id as JSON
     * null.
     */
    public com.shopify.graphql.support.ID getId() {
        return (com.shopify.graphql.support.ID) get("id");
    }

    public String getOriginalSrc() {
        return (String) get("originalSrc");
    }

    public String getTransformedSrc() {
        return (String) get("transformedSrc");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public Image(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "id": {
                    // Only id tolerates JsonNull, storing null; originalSrc and transformedSrc are
                    // always handed to jsonAsString. For {"id":"abc"} the stored entry is new
                    // ID("abc").
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new com.shopify.graphql.support.ID(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "originalSrc": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "transformedSrc": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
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
        // No field of an image is a nested object, so this returns false for every key, id
        // included.
        switch (getFieldName(key)) {
            default:
                return false;
        }
    }
}
