package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * The price range of a product; the app reads its lowest variant price.
 */
public class ProductPriceRange extends com.shopify.graphql.support.AbstractResponse<ProductPriceRange> {
    public ProductPriceRange() {
    }

    /**
     * The cast matches the Money built in the constructor.
     */
    public Money getMinVariantPrice() {
        return (Money) get("minVariantPrice");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public ProductPriceRange(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            // Only __typename and minVariantPrice are accepted; any other key throws.
            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "minVariantPrice": {
                    // minVariantPrice is built as Money from a JSON object, with no JSON null
                    // check here.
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
            // This must match the constructor: minVariantPrice is the only field built as an
            // object.
            case "minVariantPrice":
                return true;

            default:
                return false;
        }
    }
}
