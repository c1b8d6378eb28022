/*
 * Turns one decoded JSON answer object into typed values. The JSON constructor walks every key,
 * picks a case by its field name and stores the result in responseData. Each case builds the
 * matching response type, or a list of them. Each getter casts whatever get returns for its key.
 * Only customer, node, pageByHandle and productRecommendations turn a JSON null into a stored
 * null; collections, products and shop pass their value straight to jsonAsObject.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The root of every Storefront query: the fields the app reads from a query answer.
 */
public class QueryRoot extends com.shopify.graphql.support.AbstractResponse<QueryRoot> {
    /**
     * Leaves responseData empty; only the JSON constructor fills it.
     */
    public QueryRoot() {
    }

    public CollectionConnection getCollections() {
        return (CollectionConnection) get("collections");
    }

    public Customer getCustomer() {
        return (Customer) get("customer");
    }

    /**
     * Holds whatever Node.create built from the object, or null when the answer had JSON null.
     */
    public Node getNode() {
        return (Node) get("node");
    }

    /**
     * The cast is unchecked because the constructor stores an ArrayList of Node; entries in it may
     * be null.
     */
    @SuppressWarnings("unchecked")
    public List<Node> getNodes() {
        return (List<Node>) get("nodes");
    }

    public Page getPageByHandle() {
        return (Page) get("pageByHandle");
    }

    /**
     * Returns null, not an empty list, when the answer held JSON null for this field.
     */
    @SuppressWarnings("unchecked")
    public List<Product> getProductRecommendations() {
        return (List<Product>) get("productRecommendations");
    }

    public ProductConnection getProducts() {
        return (ProductConnection) get("products");
    }

    public Shop getShop() {
        return (Shop) get("shop");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public QueryRoot(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            // The case is chosen by getFieldName(fieldName), but every put uses the key exactly as
            // it appeared in the JSON.
            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "collections": {
                    // No JSON null check here, so the value must be an object for jsonAsObject to
                    // accept it.
                    responseData.put(fieldName, new CollectionConnection(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "customer": {
                    // A JSON null is stored as null instead of reaching jsonAsObject.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new Customer(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "node": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : Node.create(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                // The array itself is not null-checked, but each element is, so the list has one
                // entry per JSON element in the same order.
                case "nodes": {
                    ArrayList<Node> list1 = new ArrayList<>();

                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        // Stays null for a JSON null element, keeping its position, e.g. [obj,
                        // null, obj] gives a three-entry list with null in the middle.
                        Node optional1 = null;
                        if (!element1.isJsonNull()) {
                            optional1 = Node.create(jsonAsObject(element1, fieldName));
                        }

                        list1.add(optional1);
                    }

                    responseData.put(fieldName, list1);
                    break;
                }

                case "pageByHandle": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new Page(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "productRecommendations": {
                    // Starts as null and is replaced only for a non-null value. An empty JSON
                    // array gives an empty list, so callers can tell "none" from "null".
                    ArrayList<Product> list1 = null;
                    if (!(field.getValue() instanceof com.google.gson.JsonNull)) {
                        list1 = new ArrayList<>();

                        for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                            // Elements are not null-checked; each must be an object.
                            list1.add(new Product(jsonAsObject(element1, fieldName)));
                        }
                    }

                    responseData.put(fieldName, list1);
                    break;
                }

                case "products": {
                    responseData.put(fieldName, new ProductConnection(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "shop": {
                    responseData.put(fieldName, new Shop(jsonAsObject(field.getValue(), fieldName)));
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
            // Lists each of the eight fields whose constructor case builds a response type or a
            // list of them; __typename and unknown keys fall to false.
            case "collections":
            case "customer":
            case "node":
            case "nodes":
            case "pageByHandle":
            case "productRecommendations":
            case "products":
            case "shop":
                return true;

            default:
                return false;
        }
    }
}
