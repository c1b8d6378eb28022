/*
 * Holds a checkout parsed from a GraphQL JSON response. The JSON constructor walks each key and
 * builds nested response objects for the gift cards, shipping rates, attributes, discount and
 * line-item connections, order, shipping address, shipping line and every Money amount. It turns
 * currencyCode into an enum, keeps the remaining fields as strings or booleans, and stores
 * everything in responseData under the raw key. The getters cast these entries back, while setNote
 * writes to optimisticData instead. unwrapsToObject must list exactly the fields that are built as
 * objects.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A checkout: its line items, prices, addresses, shipping, gift cards and the order it became.
 */
public class Checkout extends com.shopify.graphql.support.AbstractResponse<Checkout> implements Node {
    public Checkout() {
    }

    @Override
    public com.shopify.graphql.support.ID getId() {
        return (com.shopify.graphql.support.ID) get("id");
    }

    @SuppressWarnings("unchecked")
    public List<AppliedGiftCard> getAppliedGiftCards() {
        // Returns the list the constructor built from the JSON array; an empty array gives an
        // empty list, not null.
        return (List<AppliedGiftCard>) get("appliedGiftCards");
    }

    public AvailableShippingRates getAvailableShippingRates() {
        // Returns null when the server sent null, because this field has a JsonNull branch.
        return (AvailableShippingRates) get("availableShippingRates");
    }

    public CurrencyCode getCurrencyCode() {
        // Returns an enum constant that CurrencyCode.fromGraphQl produced during parsing.
        return (CurrencyCode) get("currencyCode");
    }

    @SuppressWarnings("unchecked")
    public List<Attribute> getCustomAttributes() {
        return (List<Attribute>) get("customAttributes");
    }

    public DiscountApplicationConnection getDiscountApplications() {
        return (DiscountApplicationConnection) get("discountApplications");
    }

    public String getEmail() {
        return (String) get("email");
    }

    public CheckoutLineItemConnection getLineItems() {
        return (CheckoutLineItemConnection) get("lineItems");
    }

    public Money getLineItemsSubtotalPrice() {
        return (Money) get("lineItemsSubtotalPrice");
    }

    public String getNote() {
        return (String) get("note");
    }

    public Order getOrder() {
        // Returns null when the server sent null for order.
        return (Order) get("order");
    }

    public String getOrderStatusUrl() {
        return (String) get("orderStatusUrl");
    }

    public Money getPaymentDueV2() {
        return (Money) get("paymentDueV2");
    }

    public Boolean getReady() {
        return (Boolean) get("ready");
    }

    public Boolean getRequiresShipping() {
        return (Boolean) get("requiresShipping");
    }

    public Address getShippingAddress() {
        return (Address) get("shippingAddress");
    }

    public ProductInfo getShippingLine() {
        // The shipping line is stored as a ProductInfo, the same type AvailableShippingRates uses
        // for each of its rates.
        return (ProductInfo) get("shippingLine");
    }

    public Money getSubtotalPriceV2() {
        return (Money) get("subtotalPriceV2");
    }

    public Boolean getTaxesIncluded() {
        return (Boolean) get("taxesIncluded");
    }

    public Money getTotalPriceV2() {
        return (Money) get("totalPriceV2");
    }

    public Money getTotalTaxV2() {
        return (Money) get("totalTaxV2");
    }

    public String getWebUrl() {
        return (String) get("webUrl");
    }

    /**
     * Sets the note locally (as optimistic data, read back by getNote before the server answers).
     */
    public Checkout setNote(String note) {
        // The value goes into optimisticData under the key getKey builds for note, leaving
        // responseData as the server sent it. Returning this lets calls chain.
        optimisticData.put(getKey("note"), note);
        return this;
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public Checkout(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        // Keys are processed in the JSON object's order, and an unknown key throws after earlier
        // entries have already been stored.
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

                case "appliedGiftCards": {
                    // Each element must be an object. It becomes an AppliedGiftCard through that
                    // type's own JSON constructor, which can throw on an unknown key. There is no
                    // JsonNull branch, so the array is read as always present; for example, []
                    // gives an empty list.
                    ArrayList<AppliedGiftCard> list1 = new ArrayList<>();

                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(new AppliedGiftCard(jsonAsObject(element1, fieldName)));
                    }

                    responseData.put(fieldName, list1);
                    break;
                }

                case "availableShippingRates": {
                    // A JSON null is kept as a Java null instead of being parsed. The nullable
                    // fields email, note, order, orderStatusUrl, shippingAddress and shippingLine
                    // repeat this pattern.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new AvailableShippingRates(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "currencyCode": {
                    // fromGraphQl turns the wire string into a CurrencyCode constant.
                    responseData.put(fieldName, CurrencyCode.fromGraphQl(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "customAttributes": {
                    ArrayList<Attribute> list1 = new ArrayList<>();

                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(new Attribute(jsonAsObject(element1, fieldName)));
                    }

                    responseData.put(fieldName, list1);
                    break;
                }

                case "discountApplications": {
                    // Connections are built by their own JSON constructors with no JsonNull
                    // branch, so discountApplications and lineItems are read as always present.
                    responseData.put(fieldName, new DiscountApplicationConnection(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "email": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "lineItems": {
                    responseData.put(fieldName, new CheckoutLineItemConnection(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "lineItemsSubtotalPrice": {
                    // Every Money field is parsed with no null branch, so all the price fields are
                    // read as always present.
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "note": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "order": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new Order(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "orderStatusUrl": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "paymentDueV2": {
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "ready": {
                    // ready, requiresShipping and taxesIncluded all go through jsonAsBoolean and
                    // are stored as Boolean.
                    responseData.put(fieldName, jsonAsBoolean(field.getValue(), fieldName));
                    break;
                }

                case "requiresShipping": {
                    responseData.put(fieldName, jsonAsBoolean(field.getValue(), fieldName));
                    break;
                }

                case "shippingAddress": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new Address(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "shippingLine": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new ProductInfo(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "subtotalPriceV2": {
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "taxesIncluded": {
                    responseData.put(fieldName, jsonAsBoolean(field.getValue(), fieldName));
                    break;
                }

                case "totalPriceV2": {
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "totalTaxV2": {
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "webUrl": {
                    // Unlike orderStatusUrl, webUrl has no null branch, so it is read as always
                    // present.
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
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
        // Each of the 13 cases below is a field the constructor builds as a response object or a
        // list of them. currencyCode is an enum and the other fields are strings or booleans, so
        // they fall through to default.
        switch (getFieldName(key)) {
            case "appliedGiftCards":
            case "availableShippingRates":
            case "customAttributes":
            case "discountApplications":
            case "lineItems":
            case "lineItemsSubtotalPrice":
            case "order":
            case "paymentDueV2":
            case "shippingAddress":
            case "shippingLine":
            case "subtotalPriceV2":
            case "totalPriceV2":
            case "totalTaxV2":
                return true;

            default:
                return false;
        }
    }
}
