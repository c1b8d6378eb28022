/*
 * Parses one checkout line from a JSON response object into typed values kept in the inherited
 * responseData map, and serves them through typed getters. The JSON constructor converts each key
 * by its field, recursing into ProductVariant for the variant, and unwrapsToObject tells which
 * keys hold nested response objects.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * One line of a checkout: a variant and its quantity.
 */
public class CheckoutLineItem extends com.shopify.graphql.support.AbstractResponse<CheckoutLineItem> implements Node {
    public CheckoutLineItem() {
    }

    @Override
    public com.shopify.graphql.support.ID getId() {
        // The cast matches the ID type the JSON constructor stores under this key.
        return (com.shopify.graphql.support.ID) get("id");
    }

    public Integer getQuantity() {
        return (Integer) get("quantity");
    }

    public String getTitle() {
        return (String) get("title");
    }

    public ProductVariant getVariant() {
        return (ProductVariant) get("variant");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public CheckoutLineItem(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            // Cases are matched on getFieldName(fieldName), while values go into responseData
            // under fieldName itself.
            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "id": {
                    // The JSON string is wrapped in an ID, so getId returns an ID rather than a
                    // String.
                    responseData.put(fieldName, new com.shopify.graphql.support.ID(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "quantity": {
                    responseData.put(fieldName, jsonAsInteger(field.getValue(), fieldName));
                    break;
                }

                case "title": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "variant": {
                    // The variant may be JSON null, which is stored as null; any other value must
                    // be an object and is parsed as a ProductVariant.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new ProductVariant(jsonAsObject(field.getValue(), fieldName)));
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
        // Only variant holds a nested response object; id, quantity, title and __typename are
        // plain values.
        switch (getFieldName(key)) {
            case "variant":
                return true;

            default:
                return false;
        }
    }
}
