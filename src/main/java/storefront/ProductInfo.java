/*
 * Parses a product summary JSON object into responseData. Title and handle are stored as strings,
 * price as a BigDecimal built from its string form, and priceV2 as a nested Money object. Keys are
 * matched through getFieldName but stored raw, and the getters read those same raw names. Any
 * unrecognised key stops construction with SchemaViolationError.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.math.BigDecimal;
import java.util.Map;

@SuppressWarnings("unused")
public class ProductInfo extends com.shopify.graphql.support.AbstractResponse<ProductInfo> {
    public ProductInfo() {
    }

    public String getHandle() {
        return (String) get("handle");
    }

    public Money getPriceV2() {
        return (Money) get("priceV2");
    }

    public String getTitle() {
        return (String) get("title");
    }

    /**
     * None of the cases tests for JsonNull, so every value goes straight to its conversion.
     */
    public ProductInfo(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "title": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "handle": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "price": {
                    // The price text goes straight into the BigDecimal constructor, so "19.99" is
                    // kept exactly as 19.99 with scale 2. No getter reads this key.
                    responseData.put(fieldName, new BigDecimal(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "priceV2": {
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
        switch (getFieldName(key)) {
            // priceV2 is the only key reported as a nested object, since the other fields are
            // stored as strings or a BigDecimal.
            case "priceV2":
                return true;

            default:
                return false;
        }
    }
}
