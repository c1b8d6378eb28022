/*
 * Parses one product variant from a JSON response object into typed values kept in the inherited
 * responseData map. The getters cast each stored value back to its type. The constructor switches
 * on each key. Scalars go through the jsonAs helpers, the id string is wrapped in an ID, and
 * nested objects are built by their own constructors (Money, Image, Product,
 * ProductVariantPricePairConnection, SelectedOption). Only keys present in the JSON are stored, so
 * the getters have data only for fields the response carried.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A variant of a product: its prices, stock, options and image.
 */
public class ProductVariant extends com.shopify.graphql.support.AbstractResponse<ProductVariant> implements Node {
    public ProductVariant() {
    }

    /**
     * Implements Node. The value is the ID that the constructor built from the JSON string.
     */
    @Override
    public com.shopify.graphql.support.ID getId() {
        return (com.shopify.graphql.support.ID) get("id");
    }

    public Boolean getAvailableForSale() {
        return (Boolean) get("availableForSale");
    }

    public Money getCompareAtPriceV2() {
        return (Money) get("compareAtPriceV2");
    }

    public Image getImage() {
        return (Image) get("image");
    }

    public ProductVariantPricePairConnection getPresentmentPrices() {
        return (ProductVariantPricePairConnection) get("presentmentPrices");
    }

    public Money getPriceV2() {
        return (Money) get("priceV2");
    }

    public Product getProduct() {
        return (Product) get("product");
    }

    /**
     * Boxed Integer, because the constructor stores null when the JSON value is null.
     */
    public Integer getQuantityAvailable() {
        return (Integer) get("quantityAvailable");
    }

    public Boolean getRequiresShipping() {
        return (Boolean) get("requiresShipping");
    }

    /**
     * The cast is unchecked. It holds because the constructor stores an ArrayList of
     * SelectedOption under this key.
     */
    @SuppressWarnings("unchecked")
    public List<SelectedOption> getSelectedOptions() {
        return (List<SelectedOption>) get("selectedOptions");
    }

    public String getTitle() {
        return (String) get("title");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public ProductVariant(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                // Wrapping the string in an ID is what lets getId's cast succeed.
                case "id": {
                    responseData.put(fieldName, new com.shopify.graphql.support.ID(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "availableForSale": {
                    responseData.put(fieldName, jsonAsBoolean(field.getValue(), fieldName));
                    break;
                }

                case "compareAtPriceV2": {
                    // compareAtPriceV2, image and quantityAvailable accept a JSON null and store a
                    // Java null, which their getters then return. The other object fields pass the
                    // value straight to jsonAsObject.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "image": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new Image(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "presentmentPrices": {
                    responseData.put(fieldName, new ProductVariantPricePairConnection(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "priceV2": {
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "product": {
                    // The nested Product parses its own fields through its constructor. The
                    // variant keeps a reference to that object, not a copy of its data.
                    responseData.put(fieldName, new Product(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "quantityAvailable": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsInteger(field.getValue(), fieldName));
                    break;
                }

                case "requiresShipping": {
                    responseData.put(fieldName, jsonAsBoolean(field.getValue(), fieldName));
                    break;
                }

                case "selectedOptions": {
                    ArrayList<SelectedOption> list1 = new ArrayList<>();

                    // Options keep the JSON array's order, and an empty array gives an empty list.
                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(new SelectedOption(jsonAsObject(element1, fieldName)));
                    }

                    responseData.put(fieldName, list1);
                    break;
                }

                case "title": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                default: {
                    // One unexpected key aborts the whole construction, and values parsed for
                    // earlier keys are discarded with the object.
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
        // Only keys holding objects or lists of objects return true. The scalar fields id,
        // availableForSale, quantityAvailable, requiresShipping and title fall to the default.
        switch (getFieldName(key)) {
            case "compareAtPriceV2":
            case "image":
            case "presentmentPrices":
            case "priceV2":
            case "product":
            case "selectedOptions":
                return true;

            default:
                return false;
        }
    }
}
