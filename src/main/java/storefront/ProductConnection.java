/*
 * Holds one page of products parsed from a JSON response object. The constructor walks the
 * object's keys and stores each value, converted to a typed object, in the inherited responseData
 * map under its key. The getters read these values back by key and cast them. Edges become
 * ProductEdge objects and pageInfo becomes a PageInfo, each parsed by its own constructor, so
 * parsing recurses down the response tree. unwrapsToObject tells the base class which keys hold
 * such objects.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One page of products.
 */
public class ProductConnection extends com.shopify.graphql.support.AbstractResponse<ProductConnection> {
    public ProductConnection() {
    }

    /**
     * The cast is unchecked. It holds for objects built from JSON because the constructor stores
     * an ArrayList of ProductEdge under edges.
     */
    @SuppressWarnings("unchecked")
    public List<ProductEdge> getEdges() {
        return (List<ProductEdge>) get("edges");
    }

    public PageInfo getPageInfo() {
        return (PageInfo) get("pageInfo");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public ProductConnection(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            // The switch matches on the name that getFieldName returns, but the value is stored
            // under the raw key fieldName.
            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "edges": {
                    ArrayList<ProductEdge> list1 = new ArrayList<>();

                    // Edges keep the order of the JSON array, and an empty array gives an empty
                    // list.
                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(new ProductEdge(jsonAsObject(element1, fieldName)));
                    }

                    responseData.put(fieldName, list1);
                    break;
                }

                case "pageInfo": {
                    responseData.put(fieldName, new PageInfo(jsonAsObject(field.getValue(), fieldName)));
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
            case "edges":
            case "pageInfo":
                return true;

            default:
                return false;
        }
    }
}
