/*
 * Holds one collection from a GraphQL response: the JSON constructor reads each key into
 * responseData, and the getters read those entries back with a cast to the field's type. Nested
 * values become Image and ProductConnection, which parse their own JSON the same way, and
 * unwrapsToObject marks those two keys as holding response objects.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * A collection of products.
 */
public class Collection extends com.shopify.graphql.support.AbstractResponse<Collection> implements Node {
    public Collection() {
    }

    @Override
    public com.shopify.graphql.support.ID getId() {
        // Satisfies Node; the cast matches the ID the constructor stores under "id".
        return (com.shopify.graphql.support.ID) get("id");
    }

    public Image getImage() {
        return (Image) get("image");
    }

    public ProductConnection getProducts() {
        return (ProductConnection) get("products");
    }

    public String getTitle() {
        return (String) get("title");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public Collection(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            // The match is on getFieldName(fieldName), while each put keeps the raw key as it came
            // from the JSON.
            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "id": {
                    responseData.put(fieldName, new com.shopify.graphql.support.ID(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "image": {
                    // Only image is checked for JsonNull and stored as null, so getImage can
                    // return null; products has no such check and its value goes straight to
                    // jsonAsObject.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new Image(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "products": {
                    responseData.put(fieldName, new ProductConnection(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "title": {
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
        // id, title and __typename hold plain values and fall to false.
        switch (getFieldName(key)) {
            case "image":
            case "products":
                return true;

            default:
                return false;
        }
    }
}
