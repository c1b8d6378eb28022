package storefront;

import com.shopify.graphql.support.SchemaViolationError;

/**
 * A discount applied to a checkout or an order (the GraphQL interface DiscountApplication).
 */
public interface DiscountApplication {
    DiscountApplicationAllocationMethod getAllocationMethod();

    DiscountApplicationTargetSelection getTargetSelection();

    DiscountApplicationTargetType getTargetType();

    PricingValue getValue();

    /**
     * Builds the class named by __typename; any other type gives null.
     */
    static DiscountApplication create(com.google.gson.JsonObject fields) throws SchemaViolationError {
        com.google.gson.JsonElement typeName = fields.get("__typename");
        // A missing or JSON-null __typename becomes "", since switching on null would throw. It
        // then falls to default, so the query must select __typename.
        switch (typeName == null || typeName.isJsonNull() ? "" : typeName.getAsString()) {
            case "AutomaticDiscountApplication": {
                return new AutomaticDiscountApplication(fields);
            }
            case "DiscountCodeApplication": {
                return new DiscountCodeApplication(fields);
            }
            default: {
                // An unknown or absent type gives null rather than an exception, so callers must
                // check the result.
                return null;
            }
        }
    }
}
