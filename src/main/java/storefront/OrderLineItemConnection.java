package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The line items of an order (the GraphQL type OrderLineItemConnection).
 */
public class OrderLineItemConnection extends com.shopify.graphql.support.AbstractResponse<OrderLineItemConnection> {
    public OrderLineItemConnection() {
    }

    /**
     * The cast holds as long as the constructor stores only a list of OrderLineItemEdge under
     * edges.
     */
    @SuppressWarnings("unchecked")
    public List<OrderLineItemEdge> getEdges() {
        return (List<OrderLineItemEdge>) get("edges");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public OrderLineItemConnection(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        // Keys are handled in JSON order; the first key with no case stops parsing with
        // SchemaViolationError.
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            // The switch goes by getFieldName of the key, while responseData stores the key as
            // received.
            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "edges": {
                    // A new list in response order; an empty array yields an empty list.
                    ArrayList<OrderLineItemEdge> list1 = new ArrayList<>();

                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(new OrderLineItemEdge(jsonAsObject(element1, fieldName)));
                    }

                    responseData.put(fieldName, list1);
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
            // Must name every key whose constructor case builds a response object; edges holds
            // OrderLineItemEdge objects.
            case "edges":
                return true;

            default:
                return false;
        }
    }
}
