/*
 * Turns one customer mutation error from its JSON object into a typed response: the JSON
 * constructor walks each key once, converts the value by field name and stores it in responseData,
 * and the getters cast it back. code and field may be JSON null, while __typename and message are
 * read as plain strings; no field holds a nested response object.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An error in a customer mutation; the app reads only its message.
 */
public class CustomerUserError extends com.shopify.graphql.support.AbstractResponse<CustomerUserError> {
    public CustomerUserError() {
    }

    public String getCode() {
        return (String) get("code");
    }

    @SuppressWarnings("unchecked")
    public List<String> getField() {
        // Unchecked cast: the constructor stores either null or an ArrayList of strings under this
        // key.
        return (List<String>) get("field");
    }

    public String getMessage() {
        return (String) get("message");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public CustomerUserError(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            // responseData is keyed by the raw JSON key, while the case is chosen by getFieldName
            // of that key.
            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "code": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "field": {
                    // JSON null leaves the list null, so null and an empty array stay apart: []
                    // gives an empty list, ["email"] a list of one.
                    ArrayList<String> list1 = null;
                    if (!(field.getValue() instanceof com.google.gson.JsonNull)) {
                        list1 = new ArrayList<>();

                        for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                            list1.add(jsonAsString(element1, fieldName));
                        }
                    }

                    responseData.put(fieldName, list1);
                    break;
                }

                case "message": {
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
        // Every key falls to false, since no field of this type is parsed into a response object.
        switch (getFieldName(key)) {
            default:
                return false;
        }
    }
}
