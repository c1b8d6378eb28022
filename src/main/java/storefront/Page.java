/*
 * Holds a store page parsed from JSON. The JSON constructor walks every key, keeps __typename,
 * body, handle, title and url as strings, and wraps id in an ID. The getters read those entries
 * back by field name with a cast, and getId satisfies Node. No field nests another response
 * object, so unwrapsToObject answers false for every key.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * A page of the online store (body in HTML).
 */
public class Page extends com.shopify.graphql.support.AbstractResponse<Page> implements Node {
    public Page() {
    }

    @Override
    public com.shopify.graphql.support.ID getId() {
        return (com.shopify.graphql.support.ID) get("id");
    }

    public String getBody() {
        return (String) get("body");
    }

    public String getHandle() {
        return (String) get("handle");
    }

    public String getTitle() {
        return (String) get("title");
    }

    public String getUrl() {
        return (String) get("url");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public Page(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        // Keys are handled one at a time in the order entrySet yields them. An unknown key throws
        // at once, so the keys after it are never read.
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "id": {
                    // The id arrives as a JSON string and is stored wrapped in ID, which is the
                    // type getId casts to.
                    responseData.put(fieldName, new com.shopify.graphql.support.ID(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "body": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "handle": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "title": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "url": {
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
        // There is only a default branch, so unwrapsToObject("body") and unwrapsToObject("id")
        // both give false.
        switch (getFieldName(key)) {
            default:
                return false;
        }
    }
}
