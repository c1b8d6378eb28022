package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * A discount value given as a percentage.
 */
public class PricingPercentageValue extends com.shopify.graphql.support.AbstractResponse<PricingPercentageValue> implements PricingValue {
    public PricingPercentageValue() {
    }

    public Double getPercentage() {
        return (Double) get("percentage");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public PricingPercentageValue(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            // Unknown keys throw, so a query must not select fields this class lacks.
            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "percentage": {
                    // The value is stored as a Double; a JSON null here gets no special handling.
                    responseData.put(fieldName, jsonAsDouble(field.getValue(), fieldName));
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
        // percentage is a number, so no key unwraps to an object.
        switch (getFieldName(key)) {
            default:
                return false;
        }
    }
}
