package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * The price and compare-at price of a variant in one currency.
 */
public class ProductVariantPricePair extends com.shopify.graphql.support.AbstractResponse<ProductVariantPricePair> {
    public ProductVariantPricePair() {
    }

    public Money getCompareAtPrice() {
        return (Money) get("compareAtPrice");
    }

    public Money getPrice() {
        return (Money) get("price");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public ProductVariantPricePair(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        // Fields may arrive in any order and each is stored on its own. Any key not listed throws
        // SchemaViolationError.
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "compareAtPrice": {
                    // compareAtPrice may be JSON null and is then stored as null. price has no
                    // such check.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "price": {
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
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
        // Both price fields hold Money objects; keep this list matching the constructor.
        switch (getFieldName(key)) {
            case "compareAtPrice":
            case "price":
                return true;

            default:
                return false;
        }
    }
}
