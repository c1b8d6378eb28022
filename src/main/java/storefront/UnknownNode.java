package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * A node of a type this client does not model; only its type name and id are kept.
 */
public class UnknownNode extends com.shopify.graphql.support.AbstractResponse<UnknownNode> implements Node {
    public UnknownNode() {
    }

    /**
     * Reads __typename, which the constructor stores as a plain string.
     */
    public String getGraphQlTypeName() {
        return (String) get("__typename");
    }

    @Override
    public com.shopify.graphql.support.ID getId() {
        return (com.shopify.graphql.support.ID) get("id");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public UnknownNode(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "id": {
                    // The id string is wrapped in an ID so that getId's cast holds.
                    responseData.put(fieldName, new com.shopify.graphql.support.ID(jsonAsString(field.getValue(), fieldName)));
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
        // Always false: a node kept here holds only strings and an ID.
        switch (getFieldName(key)) {
            default:
                return false;
        }
    }
}
