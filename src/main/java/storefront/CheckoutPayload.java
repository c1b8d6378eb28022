package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds one Checkout object, lists of CheckoutUserError and UserError objects and, for
 * checkoutCompleteWithCreditCardV2, one Payment object.
 */
@SuppressWarnings("unused")
public class CheckoutPayload extends com.shopify.graphql.support.AbstractResponse<CheckoutPayload> {
    public Checkout getCheckout() {
        return (Checkout) get("checkout");
    }

    @SuppressWarnings("unchecked")
    public List<CheckoutUserError> getCheckoutUserErrors() {
        return (List<CheckoutUserError>) get("checkoutUserErrors");
    }

    public Payment getPayment() {
        return (Payment) get("payment");
    }

    @SuppressWarnings("unchecked")
    public List<UserError> getUserErrors() {
        return (List<UserError>) get("userErrors");
    }

    /**
     * Every key must be one of the five handled here; the checkout and the payment may be null,
     * but both error lists are always lists, empty when the array is empty.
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

                case "payment": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new Payment(jsonAsObject(field.getValue(), fieldName)));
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
            case "checkout":
            case "checkoutUserErrors":
            case "payment":
            case "userErrors":
                return true;

            default:
                return false;
        }
    }
}
