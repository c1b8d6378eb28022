/*
 * Reads the shop's base currency and its list of presentment currencies from JSON. Each currency
 * string passes through CurrencyCode.fromGraphQl; the single code is stored as one value and the
 * list as an ArrayList, and the getters cast them back. Neither field holds a nested response
 * object, so unwrapsToObject is false for all keys.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The currency of the shop and the currencies it presents prices in.
 */
public class PaymentSettings extends com.shopify.graphql.support.AbstractResponse<PaymentSettings> {
    public PaymentSettings() {
    }

    public CurrencyCode getCurrencyCode() {
        return (CurrencyCode) get("currencyCode");
    }

    @SuppressWarnings("unchecked")
    public List<CurrencyCode> getEnabledPresentmentCurrencies() {
        return (List<CurrencyCode>) get("enabledPresentmentCurrencies");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public PaymentSettings(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "currencyCode": {
                    // The string is mapped by CurrencyCode.fromGraphQl before storage, so
                    // getCurrencyCode returns a CurrencyCode value, not the raw text.
                    responseData.put(fieldName, CurrencyCode.fromGraphQl(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "enabledPresentmentCurrencies": {
                    // The list gets one CurrencyCode per array element, in array order. For
                    // example, ["USD","CAD"] gives a two-entry list, and an empty array gives an
                    // empty list.
                    ArrayList<CurrencyCode> list1 = new ArrayList<>();

                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(CurrencyCode.fromGraphQl(jsonAsString(element1, fieldName)));
                    }

                    responseData.put(fieldName, list1);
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
            default:
                return false;
        }
    }
}
