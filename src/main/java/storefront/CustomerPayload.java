/*
 * Holds the result of a customer mutation: the constructor reads the customer, the address, the
 * deleted address id and two error lists from JSON, and the getters read them back by key. A
 * response carries only the keys the mutation returns, so the constructor stores nothing for any
 * key the JSON lacked. Error entries are built into CustomerUserError and UserError objects, and
 * unwrapsToObject marks the four object-valued keys.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The payload of every customer mutation except customerAccessTokenCreate (one class for
 * the one shape): a customer or an address when the mutation returns one, and the error lists.
 */
public class CustomerPayload extends com.shopify.graphql.support.AbstractResponse<CustomerPayload> {
    public CustomerPayload() {
    }

    public Customer getCustomer() {
        return (Customer) get("customer");
    }

    public Address getCustomerAddress() {
        return (Address) get("customerAddress");
    }

    @SuppressWarnings("unchecked")
    public List<CustomerUserError> getCustomerUserErrors() {
        // Unchecked cast: the constructor stores an ArrayList<CustomerUserError> under this key.
        return (List<CustomerUserError>) get("customerUserErrors");
    }

    public String getDeletedCustomerAddressId() {
        return (String) get("deletedCustomerAddressId");
    }

    @SuppressWarnings("unchecked")
    public List<UserError> getUserErrors() {
        return (List<UserError>) get("userErrors");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public CustomerPayload(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "customer": {
                    // customer and customerAddress store null for a JSON null, so getCustomer and
                    // getCustomerAddress may return null.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new Customer(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "customerAddress": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new Address(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "customerUserErrors": {
                    // Errors keep the order of the JSON array, and an empty array stores an empty
                    // list rather than null.
                    ArrayList<CustomerUserError> list1 = new ArrayList<>();

                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(new CustomerUserError(jsonAsObject(element1, fieldName)));
                    }

                    // The list is stored only after every element has parsed, so a bad entry
                    // throws before anything is put under this key.
                    responseData.put(fieldName, list1);
                    break;
                }

                case "deletedCustomerAddressId": {
                    // The deleted address id is kept as a plain String, not wrapped in an ID the
                    // way Customer stores its id, and it is null for a JSON null.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "userErrors": {
                    // Same steps as customerUserErrors, built into UserError; the two lists are
                    // stored under separate keys and read by separate getters.
                    ArrayList<UserError> list1 = new ArrayList<>();

                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(new UserError(jsonAsObject(element1, fieldName)));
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
        // deletedCustomerAddressId holds a string, so it falls to false along with __typename.
        switch (getFieldName(key)) {
            case "customer":
            case "customerAddress":
            case "customerUserErrors":
            case "userErrors":
                return true;

            default:
                return false;
        }
    }
}
