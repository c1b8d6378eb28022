package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The shop: its payment settings and the countries it ships to (country code names).
 */
public class Shop extends com.shopify.graphql.support.AbstractResponse<Shop> {
    public Shop() {
    }

    public PaymentSettings getPaymentSettings() {
        return (PaymentSettings) get("paymentSettings");
    }

    @SuppressWarnings("unchecked")
    public List<String> getShipsToCountries() {
        // A list of strings, never null entries; the whole list is null only when the answer had
        // no "shipsToCountries" field.
        return (List<String>) get("shipsToCountries");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public Shop(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "paymentSettings": {
                    responseData.put(fieldName, new PaymentSettings(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "shipsToCountries": {
                    // An empty JSON array gives an empty list; each element must be a string.
                    ArrayList<String> list1 = new ArrayList<>();

                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(jsonAsString(element1, fieldName));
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
        // shipsToCountries holds strings, not response objects, so only paymentSettings is listed.
        switch (getFieldName(key)) {
            case "paymentSettings":
                return true;

            default:
                return false;
        }
    }
}
