/*
 * Parses one product from JSON into typed values. The constructor loops over the keys and keeps
 * scalars as strings, booleans or string lists. It hands each nested key (collections, images,
 * options, priceRange, variants) to that type's own JSON constructor, so one call builds the whole
 * subtree. The getters read stored entries back by field name with a cast. unwrapsToObject reports
 * exactly those five nested keys, while tags, though a list, holds only strings.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A product with its options, variants, images and collections.
 */
public class Product extends com.shopify.graphql.support.AbstractResponse<Product> implements Node {
    public Product() {
    }

    /**
     * Implements Node; the returned ID is the one wrapped from the JSON string in the constructor.
     */
    @Override
    public com.shopify.graphql.support.ID getId() {
        return (com.shopify.graphql.support.ID) get("id");
    }

    public Boolean getAvailableForSale() {
        return (Boolean) get("availableForSale");
    }

    public CollectionConnection getCollections() {
        return (CollectionConnection) get("collections");
    }

    public String getDescription() {
        return (String) get("description");
    }

    public String getDescriptionHtml() {
        return (String) get("descriptionHtml");
    }

    public String getHandle() {
        return (String) get("handle");
    }

    public ImageConnection getImages() {
        return (ImageConnection) get("images");
    }

    public String getOnlineStoreUrl() {
        return (String) get("onlineStoreUrl");
    }

    @SuppressWarnings("unchecked")
    public List<ProductOption> getOptions() {
        return (List<ProductOption>) get("options");
    }

    public ProductPriceRange getPriceRange() {
        return (ProductPriceRange) get("priceRange");
    }

    public String getProductType() {
        return (String) get("productType");
    }

    @SuppressWarnings("unchecked")
    public List<String> getTags() {
        return (List<String>) get("tags");
    }

    public String getTitle() {
        return (String) get("title");
    }

    public ProductVariantConnection getVariants() {
        return (ProductVariantConnection) get("variants");
    }

    public String getVendor() {
        return (String) get("vendor");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public Product(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        // A SchemaViolationError raised here or in any nested constructor leaves the Product
        // unbuilt, since nothing in the loop catches it.
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "id": {
                    responseData.put(fieldName, new com.shopify.graphql.support.ID(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "availableForSale": {
                    responseData.put(fieldName, jsonAsBoolean(field.getValue(), fieldName));
                    break;
                }

                case "collections": {
                    // The collections object is parsed now by CollectionConnection's constructor,
                    // not on first access.
                    responseData.put(fieldName, new CollectionConnection(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "description": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "descriptionHtml": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "handle": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "images": {
                    responseData.put(fieldName, new ImageConnection(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "onlineStoreUrl": {
                    // Only onlineStoreUrl is checked for JSON null, and a null is stored as null.
                    // Every other key goes straight to its converter.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "options": {
                    // Each case declares its own list1 inside braces, which is why the tags case
                    // can reuse the name.
                    ArrayList<ProductOption> list1 = new ArrayList<>();

                    // Each array element goes through jsonAsObject and becomes one ProductOption,
                    // in array order. An empty array stores an empty list.
                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(new ProductOption(jsonAsObject(element1, fieldName)));
                    }

                    responseData.put(fieldName, list1);
                    break;
                }

                case "priceRange": {
                    // priceRange is a single nested object, not a list, and becomes one
                    // ProductPriceRange.
                    responseData.put(fieldName, new ProductPriceRange(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "productType": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "tags": {
                    // Tags are plain strings, one per array element. For example, ["sale","new"]
                    // gives a two-entry List<String> in that order.
                    ArrayList<String> list1 = new ArrayList<>();

                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(jsonAsString(element1, fieldName));
                    }

                    responseData.put(fieldName, list1);
                    break;
                }

                case "title": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "variants": {
                    responseData.put(fieldName, new ProductVariantConnection(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "vendor": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                // A key such as price, which is not among the cases, throws here and stops the
                // whole parse.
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
        // Keys are matched through getFieldName, as in the constructor, so the same names reach
        // the same branches.
        switch (getFieldName(key)) {
            case "collections":
            case "images":
            case "options":
            case "priceRange":
            case "variants":
                return true;

            default:
                return false;
        }
    }
}
