/*
 * Holds an automatically applied discount parsed from GraphQL JSON, as one implementation of
 * DiscountApplication. The JSON constructor turns three fields into enum constants through
 * fromGraphQl, keeps the title as a string, and builds value through PricingValue.create. The
 * getters cast these stored values back. unwrapsToObject reports value as the only field that
 * holds a response object.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * A discount the shop applies by itself.
 */
public class AutomaticDiscountApplication extends com.shopify.graphql.support.AbstractResponse<AutomaticDiscountApplication> implements DiscountApplication {
    public AutomaticDiscountApplication() {
    }

    @Override
    public DiscountApplicationAllocationMethod getAllocationMethod() {
        // Returns an enum constant rather than the wire string, because the constructor converts
        // the value during parsing.
        return (DiscountApplicationAllocationMethod) get("allocationMethod");
    }

    @Override
    public DiscountApplicationTargetSelection getTargetSelection() {
        return (DiscountApplicationTargetSelection) get("targetSelection");
    }

    @Override
    public DiscountApplicationTargetType getTargetType() {
        return (DiscountApplicationTargetType) get("targetType");
    }

    public String getTitle() {
        return (String) get("title");
    }

    @Override
    public PricingValue getValue() {
        return (PricingValue) get("value");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public AutomaticDiscountApplication(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "allocationMethod": {
                    // fromGraphQl maps the wire string to an enum constant. targetSelection and
                    // targetType below follow the same step, and none of the three has a JsonNull
                    // branch.
                    responseData.put(fieldName, DiscountApplicationAllocationMethod.fromGraphQl(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "targetSelection": {
                    responseData.put(fieldName, DiscountApplicationTargetSelection.fromGraphQl(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "targetType": {
                    responseData.put(fieldName, DiscountApplicationTargetType.fromGraphQl(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "title": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "value": {
                    // The PricingValue.create factory builds value from the nested object, and
                    // getValue casts the result back to PricingValue.
                    responseData.put(fieldName, PricingValue.create(jsonAsObject(field.getValue(), fieldName)));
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
            // value is the only field the constructor builds from a nested object. The enum fields
            // and the title are not objects, so they fall through to false.
            case "value":
                return true;

            default:
                return false;
        }
    }
}
