/*
 * Turns the JSON answer of a Storefront mutation request into typed payload objects and hands them
 * back through getters. The constructor walks the top-level keys once, builds a CheckoutPayload,
 * CustomerAccessTokenPayload or CustomerPayload for each known mutation key and stores it in
 * responseData; the getters then read those entries back by name and cast them. The constructor's
 * cases, the getters' casts and the list in unwrapsToObject cover the same eighteen mutation
 * fields and must be changed together.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * The root of every Storefront mutation: one payload per mutation the app sends, each null
 * when the mutation was not selected or failed.
 */
public class Mutation extends com.shopify.graphql.support.AbstractResponse<Mutation> {
    /**
     * The empty constructor stores no fields; values only enter responseData through the JSON
     * constructor below.
     */
    public Mutation() {
    }

    /**
     * Each getter casts what the JSON constructor stored under the same key, so the cast type must
     * match the class built in that key's case, or reading the field throws ClassCastException.
     */
    public CheckoutPayload getCheckoutAttributesUpdateV2() {
        return (CheckoutPayload) get("checkoutAttributesUpdateV2");
    }

    public CheckoutPayload getCheckoutCompleteWithCreditCardV2() {
        return (CheckoutPayload) get("checkoutCompleteWithCreditCardV2");
    }

    public CheckoutPayload getCheckoutCreate() {
        return (CheckoutPayload) get("checkoutCreate");
    }

    public CheckoutPayload getCheckoutDiscountCodeApplyV2() {
        return (CheckoutPayload) get("checkoutDiscountCodeApplyV2");
    }

    public CheckoutPayload getCheckoutDiscountCodeRemove() {
        return (CheckoutPayload) get("checkoutDiscountCodeRemove");
    }

    public CheckoutPayload getCheckoutEmailUpdateV2() {
        return (CheckoutPayload) get("checkoutEmailUpdateV2");
    }

    public CheckoutPayload getCheckoutGiftCardRemoveV2() {
        return (CheckoutPayload) get("checkoutGiftCardRemoveV2");
    }

    public CheckoutPayload getCheckoutGiftCardsAppend() {
        return (CheckoutPayload) get("checkoutGiftCardsAppend");
    }

    public CheckoutPayload getCheckoutLineItemsReplace() {
        return (CheckoutPayload) get("checkoutLineItemsReplace");
    }

    public CheckoutPayload getCheckoutShippingAddressUpdateV2() {
        return (CheckoutPayload) get("checkoutShippingAddressUpdateV2");
    }

    public CheckoutPayload getCheckoutShippingLineUpdate() {
        return (CheckoutPayload) get("checkoutShippingLineUpdate");
    }

    /**
     * customerAccessTokenCreate is the only key whose payload is a CustomerAccessTokenPayload;
     * this cast and the class built in its constructor case must agree.
     */
    public CustomerAccessTokenPayload getCustomerAccessTokenCreate() {
        return (CustomerAccessTokenPayload) get("customerAccessTokenCreate");
    }

    /**
     * The six customer getters from here on all cast to CustomerPayload, matching the
     * CustomerPayload built for each of these keys in the constructor.
     */
    public CustomerPayload getCustomerAddressCreate() {
        return (CustomerPayload) get("customerAddressCreate");
    }

    public CustomerPayload getCustomerAddressDelete() {
        return (CustomerPayload) get("customerAddressDelete");
    }

    public CustomerPayload getCustomerAddressUpdate() {
        return (CustomerPayload) get("customerAddressUpdate");
    }

    public CustomerPayload getCustomerCreate() {
        return (CustomerPayload) get("customerCreate");
    }

    public CustomerPayload getCustomerDefaultAddressUpdate() {
        return (CustomerPayload) get("customerDefaultAddressUpdate");
    }

    public CustomerPayload getCustomerRecover() {
        return (CustomerPayload) get("customerRecover");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public Mutation(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        // Keys are handled one at a time and independently, so their order in the JSON object does
        // not change the result; a mutation with no key in the answer gets no entry at all.
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            // The case is picked from getFieldName(fieldName), but the value is stored under
            // fieldName exactly as it appears in the JSON.
            switch (getFieldName(fieldName)) {
                // __typename is kept as a plain string, not a response object, which is why
                // unwrapsToObject answers false for it.
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "checkoutAttributesUpdateV2": {
                    // A JSON null is stored as a null entry rather than skipped, so the key is
                    // present in responseData with no payload; any other value goes through
                    // jsonAsObject and is parsed as a nested CheckoutPayload.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CheckoutPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "checkoutCompleteWithCreditCardV2": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CheckoutPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "checkoutCreate": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CheckoutPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "checkoutDiscountCodeApplyV2": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CheckoutPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "checkoutDiscountCodeRemove": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CheckoutPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "checkoutEmailUpdateV2": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CheckoutPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "checkoutGiftCardRemoveV2": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CheckoutPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "checkoutGiftCardsAppend": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CheckoutPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "checkoutLineItemsReplace": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CheckoutPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "checkoutShippingAddressUpdateV2": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CheckoutPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "checkoutShippingLineUpdate": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CheckoutPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "customerAccessTokenCreate": {
                    // Same null test as the checkout cases, but the nested object is parsed as a
                    // CustomerAccessTokenPayload.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CustomerAccessTokenPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "customerAddressCreate": {
                    // Every customer mutation from here on parses into CustomerPayload; a new
                    // mutation needs a case here, a getter with the same cast and an entry in
                    // unwrapsToObject.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CustomerPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "customerAddressDelete": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CustomerPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "customerAddressUpdate": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CustomerPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "customerCreate": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CustomerPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "customerDefaultAddressUpdate": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CustomerPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "customerRecover": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CustomerPayload(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                // Any key without a case stops construction with SchemaViolationError at the first
                // such key, so no partly built Mutation reaches the caller.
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
        // Lists the eighteen payload keys the constructor stores as response objects; like the
        // constructor, it switches on getFieldName(key) rather than the raw key.
        switch (getFieldName(key)) {
            case "checkoutAttributesUpdateV2":
            case "checkoutCompleteWithCreditCardV2":
            case "checkoutCreate":
            case "checkoutDiscountCodeApplyV2":
            case "checkoutDiscountCodeRemove":
            case "checkoutEmailUpdateV2":
            case "checkoutGiftCardRemoveV2":
            case "checkoutGiftCardsAppend":
            case "checkoutLineItemsReplace":
            case "checkoutShippingAddressUpdateV2":
            case "checkoutShippingLineUpdate":
            case "customerAccessTokenCreate":
            case "customerAddressCreate":
            case "customerAddressDelete":
            case "customerAddressUpdate":
            case "customerCreate":
            case "customerDefaultAddressUpdate":
            case "customerRecover":
                return true;

            // Among the keys the constructor accepts, only the scalar __typename reaches this
            // branch.
            default:
                return false;
        }
    }
}
