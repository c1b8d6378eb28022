package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A product option (such as size) and its values.
 */
public class ProductOption extends com.shopify.graphql.support.AbstractResponse<ProductOption> {
    public ProductOption() {
    }

    public String getName() {
        return (String) get("name");
    }

    @SuppressWarnings("unchecked")
    public List<String> getValues() {
        return (List<String>) get("values");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public ProductOption(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            // The case is chosen by getFieldName of the key; the value is stored under the key as
            // received.
            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "name": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                // An empty array gives an empty list, and values keep their received order.
                case "values": {
                    ArrayList<String> list1 = new ArrayList<>();

                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        // Each value must be a JSON string; the list's key is passed, not an
                        // index.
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
        // name and values are a string and a list of strings, so no key unwraps to an object.
        switch (getFieldName(key)) {
            default:
                return false;
        }
    }
}
