/*
 * Holds a customer from a GraphQL response: the JSON constructor reads each key into responseData,
 * and the getters read those entries back with a cast. Nested values become
 * MailingAddressConnection, Address and OrderConnection, which parse their own JSON in turn, and
 * unwrapsToObject marks those three keys as holding response objects. Unlike Collection, it does
 * not implement Node, though it has an id.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * A customer account with its addresses and orders.
 */
public class Customer extends com.shopify.graphql.support.AbstractResponse<Customer> {
    public Customer() {
    }

    public com.shopify.graphql.support.ID getId() {
        return (com.shopify.graphql.support.ID) get("id");
    }

    public MailingAddressConnection getAddresses() {
        return (MailingAddressConnection) get("addresses");
    }

    /**
     * Null when the response sent null for defaultAddress, since the constructor stores null for a
     * JsonNull.
     */
    public Address getDefaultAddress() {
        return (Address) get("defaultAddress");
    }

    public String getEmail() {
        return (String) get("email");
    }

    public String getFirstName() {
        return (String) get("firstName");
    }

    public String getLastName() {
        return (String) get("lastName");
    }

    public OrderConnection getOrders() {
        return (OrderConnection) get("orders");
    }

    public String getPhone() {
        return (String) get("phone");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public Customer(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        // Each key is handled once, in the JSON object's order; an unknown key throws out of the
        // constructor, so no partly parsed Customer is returned.
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "id": {
                    // The id text is wrapped in an ID so that getId can cast it back.
                    responseData.put(fieldName, new com.shopify.graphql.support.ID(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "addresses": {
                    // addresses and orders have no JsonNull check; their values go straight to
                    // jsonAsObject.
                    responseData.put(fieldName, new MailingAddressConnection(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "defaultAddress": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new Address(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "email": {
                    // email, firstName, lastName and phone store null for a JSON null, so their
                    // getters may return null; any other value goes through jsonAsString.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "firstName": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "lastName": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "orders": {
                    responseData.put(fieldName, new OrderConnection(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "phone": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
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
        // Only the three object-valued keys return true; the string fields and id fall to false.
        switch (getFieldName(key)) {
            case "addresses":
            case "defaultAddress":
            case "orders":
                return true;

            default:
                return false;
        }
    }
}
