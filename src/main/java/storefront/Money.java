package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.math.BigDecimal;
import java.util.Map;

/**
 * An amount with its currency (the GraphQL type MoneyV2).
 */
public class Money extends com.shopify.graphql.support.AbstractResponse<Money> implements PricingValue {
    public Money() {
    }

    public BigDecimal getAmount() {
        return (BigDecimal) get("amount");
    }

    public CurrencyCode getCurrencyCode() {
        return (CurrencyCode) get("currencyCode");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public Money(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "amount": {
                    // amount arrives as a JSON string and is parsed as a BigDecimal, so there is
                    // no floating-point rounding and the scale is kept: "12.50" reads back as
                    // 12.50. A non-numeric string throws NumberFormatException.
                    responseData.put(fieldName, new BigDecimal(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "currencyCode": {
                    responseData.put(fieldName, CurrencyCode.fromGraphQl(jsonAsString(field.getValue(), fieldName)));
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
        // Both fields are scalars, so no key unwraps to an object.
        switch (getFieldName(key)) {
            default:
                return false;
        }
    }
}
