package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * An edge in a connection.
 */
@SuppressWarnings("unused")
public class OrderEdge extends com.shopify.graphql.support.AbstractResponse<OrderEdge> {
    public OrderEdge() {
    }

    /**
     * A cursor for use in pagination.
     */
    public String getCursor() {
        return (String) get("cursor");
    }

    public Order getNode() {
        return (Order) get("node");
    }

    /**
     * Unknown keys throw SchemaViolationError.
     */
    public OrderEdge(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "cursor": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "node": {
                    // node has no null check, so a null node is handed straight to jsonAsObject.
                    responseData.put(fieldName, new Order(jsonAsObject(field.getValue(), fieldName)));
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
            case "node":
                return true;

            default:
                return false;
        }
    }
}
