package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * A payment of a checkout; errorMessage is set when the payment failed.
 */
public class Payment extends com.shopify.graphql.support.AbstractResponse<Payment> implements Node {
    public Payment() {
    }

    @Override
    public com.shopify.graphql.support.ID getId() {
        return (com.shopify.graphql.support.ID) get("id");
    }

    public Checkout getCheckout() {
        return (Checkout) get("checkout");
    }

    public String getErrorMessage() {
        return (String) get("errorMessage");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public Payment(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            // The case is picked by getFieldName of the key, but the value is stored under the key
            // as received.
            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "id": {
                    responseData.put(fieldName, new com.shopify.graphql.support.ID(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "checkout": {
                    responseData.put(fieldName, new Checkout(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "errorMessage": {
                    // errorMessage is the only field here that accepts JSON null; it is stored as
                    // null.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                default: {
                    // Any unexpected key aborts the whole build, so no Payment is produced from
                    // this object.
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
            // Must list every field built as a response object above; here that is only checkout.
            case "checkout":
                return true;

            default:
                return false;
        }
    }
}
