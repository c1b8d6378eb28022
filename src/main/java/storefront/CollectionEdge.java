package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * An edge in a page of collections.
 */
public class CollectionEdge extends com.shopify.graphql.support.AbstractResponse<CollectionEdge> {
    public CollectionEdge() {
    }

    public String getCursor() {
        return (String) get("cursor");
    }

    public Collection getNode() {
        return (Collection) get("node");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public CollectionEdge(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "cursor": {
                    // The cursor is kept as the raw string, so it can be passed unchanged to a
                    // setAfter argument.
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "node": {
                    // node has no JsonNull check and always builds a Collection, which throws
                    // SchemaViolationError on any key it does not know.
                    responseData.put(fieldName, new Collection(jsonAsObject(field.getValue(), fieldName)));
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
            // Only node holds an object; cursor is a plain string.
            case "node":
                return true;

            default:
                return false;
        }
    }
}
