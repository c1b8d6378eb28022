package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds one Checkout object and lists of CheckoutUserError and UserError objects.
 */
@SuppressWarnings("unused")
public class CheckoutPayload extends com.shopify.graphql.support.AbstractResponse<CheckoutPayload> {
    /**
     * Every key must be one of the four handled here; the checkout may be null, but both error
     * lists are always lists, empty when the array is empty.
     */
    public CheckoutPayload(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "checkout": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new Checkout(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                // Each array element must be a JSON object, since jsonAsObject is applied to it
                // before building the error.
                case "checkoutUserErrors": {
                    ArrayList<CheckoutUserError> list1 = new ArrayList<>();

                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(new CheckoutUserError(jsonAsObject(element1, fieldName)));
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
                    throw new SchemaViolationError(this, fieldName, field.getValue());
                }
            }
        }
    }
}
