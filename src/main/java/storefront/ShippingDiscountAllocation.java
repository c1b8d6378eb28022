package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * A discount allocated to the shipping of an order.
 */
public class ShippingDiscountAllocation extends com.shopify.graphql.support.AbstractResponse<ShippingDiscountAllocation> {
    public ShippingDiscountAllocation() {
    }

    public Money getAllocatedAmount() {
        // Null unless the answer held "allocatedAmount"; the constructor never stores null for it.
        return (Money) get("allocatedAmount");
    }

    public DiscountApplication getDiscountApplication() {
        return (DiscountApplication) get("discountApplication");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public ShippingDiscountAllocation(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "allocatedAmount": {
                    // Both object fields go straight to jsonAsObject with no JSON null check.
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "discountApplication": {
                    // Built through DiscountApplication.create rather than a constructor, unlike
                    // allocatedAmount.
                    responseData.put(fieldName, DiscountApplication.create(jsonAsObject(field.getValue(), fieldName)));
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
        // Both fields hold response objects, so both are listed; a new object field must be added
        // here and in the constructor.
        switch (getFieldName(key)) {
            case "allocatedAmount":
            case "discountApplication":
                return true;

            default:
                return false;
        }
    }
}
