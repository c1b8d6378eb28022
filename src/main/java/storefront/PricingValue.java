package storefront;

import com.shopify.graphql.support.SchemaViolationError;

/**
 * The value of a discount (the GraphQL union PricingValue): an amount (Money) or a percentage.
 */
public interface PricingValue {
    /**
     * Builds the class named by __typename; any other type gives null.
     */
    static PricingValue create(com.google.gson.JsonObject fields) throws SchemaViolationError {
        com.google.gson.JsonElement typeName = fields.get("__typename");
        // A missing or JSON null __typename falls to the default, so null is returned rather than
        // thrown.
        switch (typeName == null || typeName.isJsonNull() ? "" : typeName.getAsString()) {
            // The MoneyV2 typename maps to Money.
            case "MoneyV2": {
                return new Money(fields);
            }
            case "PricingPercentageValue": {
                return new PricingPercentageValue(fields);
            }
            default: {
                return null;
            }
        }
    }
}
