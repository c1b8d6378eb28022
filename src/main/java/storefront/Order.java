package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

/**
 * A parsed Order response; each getter casts whatever the constructor stored under that key, so a
 * field not selected in the query comes back as whatever c returns for a missing key.
 */
public class Order extends e.v.b.a.a<Order> implements OrderFields {
    public Order() {
    }

    @Override
    public e.v.b.a.d_2 getId() {
        return (e.v.b.a.d_2) c("id");
    }

    public CurrencyCode getCurrencyCode() {
        return (CurrencyCode) c("currencyCode");
    }

    public DiscountApplicationConnection getDiscountApplications() {
        return (DiscountApplicationConnection) c("discountApplications");
    }

    public LineItemConnection getLineItems() {
        return (LineItemConnection) c("lineItems");
    }

    public Address getShippingAddress() {
        return (Address) c("shippingAddress");
    }

    public Money getTotalPriceV2() {
        return (Money) c("totalPriceV2");
    }

    /**
     * Builds the order from one JSON object, field by field; any key outside the cases below
     * throws SchemaViolationError, so a new server field fails the whole parse.
     */
    public Order(e.q.c.l_2 jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, e.q.c.j_2> field : jsonAsObject.f()) {
            String fieldName = field.getKey();

            // The switch runs on d(fieldName) while storage uses the raw fieldName, so getters
            // must look up the same raw key.
            switch (d(fieldName)) {
                case "__typename": {
                    a.put(fieldName, k(field.getValue(), fieldName));
                    break;
                }

                case "id": {
                    a.put(fieldName, new e.v.b.a.d_2(k(field.getValue(), fieldName)));
                    break;
                }

                case "name": {
                    a.put(fieldName, k(field.getValue(), fieldName));
                    break;
                }

                case "phone": {
                    // A JSON null is stored as a null entry rather than skipped, so the key is
                    // present but holds null.
                    a.put(fieldName, field.getValue() instanceof e.q.c.k_2 ? null : k(field.getValue(), fieldName));
                    break;
                }

                case "orderNumber": {
                    a.put(fieldName, i(field.getValue(), fieldName));
                    break;
                }

                case "processedAt": {
                    // processedAt has no null check, unlike canceledAt, so a null here is passed
                    // on to k and DateTimeParser.
                    a.put(fieldName, DateTimeParser.parse(k(field.getValue(), fieldName)));
                    break;
                }

                case "email": {
                    a.put(fieldName, field.getValue() instanceof e.q.c.k_2 ? null : k(field.getValue(), fieldName));
                    break;
                }

                case "customerUrl": {
                    a.put(fieldName, field.getValue() instanceof e.q.c.k_2 ? null : k(field.getValue(), fieldName));
                    break;
                }

                case "statusUrl": {
                    a.put(fieldName, k(field.getValue(), fieldName));
                    break;
                }

                case "fulfillmentStatus": {
                    a.put(fieldName, FulfillmentStatus.fromGraphQl(k(field.getValue(), fieldName)));
                    break;
                }

                case "customerLocale": {
                    a.put(fieldName, field.getValue() instanceof e.q.c.k_2 ? null : k(field.getValue(), fieldName));
                    break;
                }

                case "currencyCode": {
                    a.put(fieldName, CurrencyCode.fromGraphQl(k(field.getValue(), fieldName)));
                    break;
                }

                case "discountApplications": {
                    a.put(fieldName, new DiscountApplicationConnection(j(field.getValue(), fieldName)));
                    break;
                }

                case "lineItems": {
                    a.put(fieldName, new LineItemConnection(j(field.getValue(), fieldName)));
                    break;
                }

                case "currentSubtotalPrice": {
                    a.put(fieldName, new Money(j(field.getValue(), fieldName)));
                    break;
                }

                case "subtotalPrice": {
                    // subtotalPrice is kept as a plain BigDecimal parsed from the string, next to
                    // subtotalPriceV2 which is a Money object; both are stored separately.
                    a.put(fieldName, field.getValue() instanceof e.q.c.k_2 ? null : new BigDecimal(k(field.getValue(), fieldName)));
                    break;
                }

                case "subtotalPriceV2": {
                    a.put(fieldName, field.getValue() instanceof e.q.c.k_2 ? null : new Money(j(field.getValue(), fieldName)));
                    break;
                }

                case "edited": {
                    a.put(fieldName, g(field.getValue(), fieldName));
                    break;
                }

                case "totalTax": {
                    a.put(fieldName, field.getValue() instanceof e.q.c.k_2 ? null : new BigDecimal(k(field.getValue(), fieldName)));
                    break;
                }

                case "totalTaxV2": {
                    a.put(fieldName, field.getValue() instanceof e.q.c.k_2 ? null : new Money(j(field.getValue(), fieldName)));
                    break;
                }

                case "currentTotalTax": {
                    a.put(fieldName, new Money(j(field.getValue(), fieldName)));
                    break;
                }

                case "totalPrice": {
                    // totalPrice has no null check; a JSON null reaches k and then the BigDecimal
                    // constructor.
                    a.put(fieldName, new BigDecimal(k(field.getValue(), fieldName)));
                    break;
                }

                case "originalTotalPrice": {
                    a.put(fieldName, new Money(j(field.getValue(), fieldName)));
                    break;
                }

                case "totalRefunded": {
                    a.put(fieldName, new BigDecimal(k(field.getValue(), fieldName)));
                    break;
                }

                case "totalShippingPrice": {
                    a.put(fieldName, new BigDecimal(k(field.getValue(), fieldName)));
                    break;
                }

                case "totalShippingPriceV2": {
                    a.put(fieldName, new Money(j(field.getValue(), fieldName)));
                    break;
                }

                case "cancelReason": {
                    a.put(fieldName, field.getValue() instanceof e.q.c.k_2 ? null : OrderCancelReason.fromGraphQl(k(field.getValue(), fieldName)));
                    break;
                }

                case "canceledAt": {
                    a.put(fieldName, field.getValue() instanceof e.q.c.k_2 ? null : DateTimeParser.parse(k(field.getValue(), fieldName)));
                    break;
                }

                case "financialStatus": {
                    a.put(fieldName, field.getValue() instanceof e.q.c.k_2 ? null : FinancialStatus.fromGraphQl(k(field.getValue(), fieldName)));
                    break;
                }

                case "currentTotalPrice": {
                    a.put(fieldName, new Money(j(field.getValue(), fieldName)));
                    break;
                }

                case "totalRefundedV2": {
                    a.put(fieldName, new Money(j(field.getValue(), fieldName)));
                    break;
                }

                case "totalPriceV2": {
                    a.put(fieldName, new Money(j(field.getValue(), fieldName)));
                    break;
                }

                case "shippingDiscountAllocations": {
                    // The list is always created, so an empty JSON array yields an empty list;
                    // this field has no null branch.
                    ArrayList<ShippingDiscountAllocation> list1 = new ArrayList<>();

                    for (e.q.c.j_2 element1 : f(field.getValue(), fieldName)) {
                        list1.add(new ShippingDiscountAllocation(j(element1, fieldName)));
                    }

                    a.put(fieldName, list1);
                    break;
                }

                case "successfulFulfillments": {
                    // Unlike shippingDiscountAllocations, a JSON null here stores null, while an
                    // empty array stores an empty list.
                    ArrayList<Fulfillment> list1 = null;
                    if (!(field.getValue() instanceof e.q.c.k_2)) {
                        list1 = new ArrayList<>();

                        for (e.q.c.j_2 element1 : f(field.getValue(), fieldName)) {
                            list1.add(new Fulfillment(j(element1, fieldName)));
                        }
                    }

                    a.put(fieldName, list1);
                    break;
                }

                case "shippingAddress": {
                    a.put(fieldName, field.getValue() instanceof e.q.c.k_2 ? null : new Address(j(field.getValue(), fieldName)));
                    break;
                }

                default: {
                    throw new SchemaViolationError(this, fieldName, field.getValue());
                }
            }
        }
    }
}
