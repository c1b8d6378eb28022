/*
 * Parses an order JSON object into responseData and serves typed getters over it. The constructor
 * makes one pass over the entries. Scalars become String, Integer, Boolean or BigDecimal values,
 * timestamps go through DateTimeParser, and enum strings go through each enum's fromGraphQl.
 * Nested objects and arrays become Money, Address, connection and list objects, each built from
 * its own JSON object. Some fields are tested for JsonNull and stored as null, while the rest are
 * converted unconditionally. An unrecognised key throws SchemaViolationError, and unwrapsToObject
 * names the keys that hold nested objects.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A parsed Order response; each getter casts whatever the constructor stored under that key, so a
 * field not selected in the query comes back as whatever get returns for a missing key.
 */
public class Order extends com.shopify.graphql.support.AbstractResponse<Order> implements Node {
    /**
     * Creates an Order with nothing parsed, unlike the JSON constructor, which fills responseData.
     */
    public Order() {
    }

    @Override
    public com.shopify.graphql.support.ID getId() {
        // The constructor stores the id as an ID wrapping the JSON string, which is what this cast
        // expects.
        return (com.shopify.graphql.support.ID) get("id");
    }

    /**
     * Only eight keys have typed getters. Other parsed keys, such as email or statusUrl, are
     * stored in responseData but have no getter in this class.
     */
    public CurrencyCode getCurrencyCode() {
        return (CurrencyCode) get("currencyCode");
    }

    public DiscountApplicationConnection getDiscountApplications() {
        return (DiscountApplicationConnection) get("discountApplications");
    }

    public OrderLineItemConnection getLineItems() {
        return (OrderLineItemConnection) get("lineItems");
    }

    public Address getShippingAddress() {
        // Returns null when the JSON held null for shippingAddress, because the constructor stores
        // null in that case.
        return (Address) get("shippingAddress");
    }

    public Money getTotalPriceV2() {
        return (Money) get("totalPriceV2");
    }

    public Integer getOrderNumber() {
        // Returns the boxed Integer from jsonAsInteger. orderNumber has no JsonNull branch.
        return (Integer) get("orderNumber");
    }

    public List<Fulfillment> getSuccessfulFulfillments() {
        // Unchecked cast of the ArrayList the constructor built. It is null when the JSON value
        // was null, whereas an empty array gives an empty list.
        return (List<Fulfillment>) get("successfulFulfillments");
    }

    /**
     * The first unknown key or unconvertible value throws, and the partly filled instance is
     * discarded.
     */
    public Order(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            // The switch runs on getFieldName(fieldName) while storage uses the raw fieldName, so
            // getters must look up the same raw key.
            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "id": {
                    // The id string is wrapped in ID so that getId's cast succeeds.
                    responseData.put(fieldName, new com.shopify.graphql.support.ID(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "name": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "phone": {
                    // Nullable scalars such as phone are tested for JsonNull first, so null is
                    // stored directly and never converted.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "orderNumber": {
                    responseData.put(fieldName, jsonAsInteger(field.getValue(), fieldName));
                    break;
                }

                case "processedAt": {
                    // processedAt has no null check, unlike canceledAt, so a null here is passed
                    // on to jsonAsString and DateTimeParser.
                    responseData.put(fieldName, DateTimeParser.parse(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "email": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "customerUrl": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "statusUrl": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "fulfillmentStatus": {
                    // fulfillmentStatus has no JsonNull test, so its string goes straight into
                    // FulfillmentStatus.fromGraphQl.
                    responseData.put(fieldName, FulfillmentStatus.fromGraphQl(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "customerLocale": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "currencyCode": {
                    // currencyCode is decoded through CurrencyCode.fromGraphQl with no JsonNull
                    // test. This gives the type that getCurrencyCode casts to.
                    responseData.put(fieldName, CurrencyCode.fromGraphQl(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "discountApplications": {
                    responseData.put(fieldName, new DiscountApplicationConnection(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "lineItems": {
                    responseData.put(fieldName, new OrderLineItemConnection(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "currentSubtotalPrice": {
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "subtotalPrice": {
                    // Decimal amounts are read through jsonAsString and passed to the BigDecimal
                    // constructor, so "12.50" is kept exactly as 12.50 with scale 2.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new BigDecimal(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "subtotalPriceV2": {
                    // Pairs with subtotalPrice: the plain amount becomes a BigDecimal and the V2
                    // form becomes a Money object. Both are stored as null when their JSON value
                    // is null.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "edited": {
                    // edited is stored as the Boolean returned by jsonAsBoolean, with no JsonNull
                    // branch.
                    responseData.put(fieldName, jsonAsBoolean(field.getValue(), fieldName));
                    break;
                }

                case "totalTax": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new BigDecimal(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "totalTaxV2": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "currentTotalTax": {
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "totalPrice": {
                    // totalPrice has no null check; a JSON null reaches jsonAsString and then the
                    // BigDecimal constructor.
                    responseData.put(fieldName, new BigDecimal(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "originalTotalPrice": {
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "totalRefunded": {
                    // Like totalPrice, totalRefunded and totalShippingPrice are converted without
                    // a JsonNull test.
                    responseData.put(fieldName, new BigDecimal(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "totalShippingPrice": {
                    responseData.put(fieldName, new BigDecimal(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "totalShippingPriceV2": {
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "cancelReason": {
                    // A reason string that OrderCancelReason does not list maps to UNKNOWN_VALUE
                    // instead of failing. A JSON null stays null.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : OrderCancelReason.fromGraphQl(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "canceledAt": {
                    // canceledAt is null-guarded, so a null value is stored as null and never
                    // reaches DateTimeParser.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : DateTimeParser.parse(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "financialStatus": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : FinancialStatus.fromGraphQl(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "currentTotalPrice": {
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "totalRefundedV2": {
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "totalPriceV2": {
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "shippingDiscountAllocations": {
                    // shippingDiscountAllocations has no JsonNull test. An empty array gives an
                    // empty list, and each element is passed to jsonAsObject before being parsed.
                    ArrayList<ShippingDiscountAllocation> list1 = new ArrayList<>();

                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(new ShippingDiscountAllocation(jsonAsObject(element1, fieldName)));
                    }

                    responseData.put(fieldName, list1);
                    break;
                }

                case "successfulFulfillments": {
                    // Starts as null, so a JSON null is stored as null. Only a non-null value gets
                    // a list, and that list is empty for an empty array.
                    ArrayList<Fulfillment> list1 = null;
                    if (!(field.getValue() instanceof com.google.gson.JsonNull)) {
                        list1 = new ArrayList<>();

                        for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                            list1.add(new Fulfillment(jsonAsObject(element1, fieldName)));
                        }
                    }

                    responseData.put(fieldName, list1);
                    break;
                }

                case "shippingAddress": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new Address(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                default: {
                    // Any key whose getFieldName result has no case above throws
                    // SchemaViolationError and ends parsing.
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
        // id, currencyCode, orderNumber and the other scalar or enum keys fall to the default and
        // return false. successfulFulfillments and shippingAddress return true even when they were
        // stored as null.
        switch (getFieldName(key)) {
            case "discountApplications":
            case "lineItems":
            case "currentSubtotalPrice":
            case "subtotalPriceV2":
            case "totalTaxV2":
            case "currentTotalTax":
            case "originalTotalPrice":
            case "totalShippingPriceV2":
            case "currentTotalPrice":
            case "totalRefundedV2":
            case "totalPriceV2":
            case "shippingDiscountAllocations":
            case "successfulFulfillments":
            case "shippingAddress":
                return true;

            default:
                return false;
        }
    }
}
