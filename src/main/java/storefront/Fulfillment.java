/*
 * Holds one fulfillment parsed from a GraphQL JSON response. The JSON constructor walks each key
 * and stores the converted value in the inherited responseData map under that key, and the getters
 * read it back with get and a cast. The trackingInfo array becomes FulfillmentTrackingInfo
 * objects, each built by that class's own JSON constructor, so a bad key inside any element aborts
 * the whole parse.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A fulfillment of an order and its tracking information.
 */
public class Fulfillment extends com.shopify.graphql.support.AbstractResponse<Fulfillment> {
    public Fulfillment() {
    }

    public String getTrackingCompany() {
        return (String) get("trackingCompany");
    }

    @SuppressWarnings("unchecked")
    public List<FulfillmentTrackingInfo> getTrackingInfo() {
        return (List<FulfillmentTrackingInfo>) get("trackingInfo");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public Fulfillment(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "trackingCompany": {
                    // Only trackingCompany checks for JsonNull; an explicit JSON null is stored as
                    // null instead of being passed to jsonAsString, so the getter then returns
                    // null.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "trackingInfo": {
                    // Elements are added in array order, and an empty array yields an empty list;
                    // for example [{"number":"1"},{"url":"u"}] yields a list of two entries.
                    ArrayList<FulfillmentTrackingInfo> list1 = new ArrayList<>();

                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(new FulfillmentTrackingInfo(jsonAsObject(element1, fieldName)));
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
            case "trackingInfo":
                return true;

            default:
                return false;
        }
    }
}
