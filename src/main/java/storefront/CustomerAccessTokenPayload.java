/*
 * Parses one JSON response object into typed values kept in responseData under the raw JSON key,
 * and exposes them through casting getters. The constructor walks each entry once and dispatches
 * on getFieldName of the key. The access token becomes a nested CustomerAccessToken or null, and
 * each error array becomes a new ArrayList of parsed elements. Any key outside the four handled
 * cases raises SchemaViolationError and stops construction. unwrapsToObject reports which keys
 * hold nested response objects or lists of them.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds one CustomerAccessToken and lists of customer user errors and user errors.
 */
@SuppressWarnings("unused")
public class CustomerAccessTokenPayload extends com.shopify.graphql.support.AbstractResponse<CustomerAccessTokenPayload> {
    public CustomerAccessToken getCustomerAccessToken() {
        return (CustomerAccessToken) get("customerAccessToken");
    }

    @SuppressWarnings("unchecked")
    public List<CustomerUserError> getCustomerUserErrors() {
        return (List<CustomerUserError>) get("customerUserErrors");
    }

    @SuppressWarnings("unchecked")
    public List<UserError> getUserErrors() {
        return (List<UserError>) get("userErrors");
    }

    /**
     * Entries are handled in the JSON object's iteration order, and the first bad entry throws, so
     * the constructor returns no partly built payload.
     */
    public CustomerAccessTokenPayload(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "customerAccessToken": {
                    // A JSON null is stored as null instead of being converted. Any other value
                    // goes through jsonAsObject and is wrapped in a CustomerAccessToken.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CustomerAccessToken(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "customerUserErrors": {
                    // The list is created before the loop, so an empty array is stored as an empty
                    // list, not null. This case has no JsonNull test.
                    ArrayList<CustomerUserError> list1 = new ArrayList<>();

                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(new CustomerUserError(jsonAsObject(element1, fieldName)));
                    }

                    responseData.put(fieldName, list1);
                    break;
                }

                case "userErrors": {
                    ArrayList<UserError> list1 = new ArrayList<>();

                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(new UserError(jsonAsObject(element1, fieldName)));
                    }

                    responseData.put(fieldName, list1);
                    break;
                }

                default: {
                    // A key with no matching case, such as a field this class does not model, ends
                    // parsing here.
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
        // __typename has no case here and so returns false. customerAccessToken returns true even
        // when it was stored as null.
        switch (getFieldName(key)) {
            case "customerAccessToken":
            case "customerUserErrors":
            case "userErrors":
                return true;

            default:
                return false;
        }
    }
}
