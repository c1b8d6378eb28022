/*
 * Holds a mailing address parsed from a GraphQL JSON response. The JSON constructor walks the
 * object's keys once, converts each value and stores it in responseData under its raw key. The
 * getters read those entries back with get and cast them to the type the constructor stored. Every
 * field is a string or, for formatted, a list of strings, so unwrapsToObject reports no field as
 * holding an object. The no-argument constructor adds no fields.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A mailing address (the GraphQL type MailingAddress). countryCodeV2 is kept as the name of the
 * country code.
 */
public class Address extends com.shopify.graphql.support.AbstractResponse<Address> implements Node {
    public Address() {
    }

    @Override
    public com.shopify.graphql.support.ID getId() {
        // The constructor stores id as an ID, not a String, so this cast matches what was put.
        return (com.shopify.graphql.support.ID) get("id");
    }

    public String getAddress1() {
        return (String) get("address1");
    }

    public String getAddress2() {
        return (String) get("address2");
    }

    public String getCity() {
        return (String) get("city");
    }

    public String getCompany() {
        return (String) get("company");
    }

    public String getCountry() {
        return (String) get("country");
    }

    public String getCountryCodeV2() {
        return (String) get("countryCodeV2");
    }

    public String getFirstName() {
        return (String) get("firstName");
    }

    /**
     * The constructor always stores an ArrayList<String> under formatted, which is why the
     * unchecked cast is suppressed.
     */
    @SuppressWarnings("unchecked")
    public List<String> getFormatted() {
        return (List<String>) get("formatted");
    }

    public String getFormattedArea() {
        return (String) get("formattedArea");
    }

    public String getLastName() {
        return (String) get("lastName");
    }

    public String getName() {
        return (String) get("name");
    }

    public String getPhone() {
        return (String) get("phone");
    }

    public String getProvince() {
        return (String) get("province");
    }

    public String getZip() {
        return (String) get("zip");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public Address(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        // Keys are taken in the JSON object's own order, and an unknown key stops the loop after
        // earlier keys have already been stored. Example: {"zip":"10115","foo":1} stores zip and
        // then throws on foo.
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            // The switch matches the name getFieldName derives from the key, while each value is
            // stored under the raw key itself.
            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "id": {
                    // Unlike most fields below, id has no JsonNull branch, so it is read as always
                    // present.
                    responseData.put(fieldName, new com.shopify.graphql.support.ID(jsonAsString(field.getValue(), fieldName)));
                    break;
                }

                case "address1": {
                    // A JSON null is stored as a Java null instead of being passed to
                    // jsonAsString, and each optional string field below repeats this pattern.
                    // Example: {"address1":null} stores address1 as null, and getAddress1 then
                    // returns null.
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "address2": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "city": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "company": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "country": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "countryCodeV2": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "firstName": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "formatted": {
                    // Each array element is read as a string, and an empty array gives an empty
                    // list. There is no JsonNull branch, so formatted is read as always present.
                    ArrayList<String> list1 = new ArrayList<>();

                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(jsonAsString(element1, fieldName));
                    }

                    responseData.put(fieldName, list1);
                    break;
                }

                case "formattedArea": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "lastName": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "name": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "phone": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "province": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "zip": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), fieldName));
                    break;
                }

                default: {
                    // Any key with no case here fails the whole parse instead of being skipped.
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
        // Only the default branch exists, so every key gives false: no Address field holds a
        // response object.
        switch (getFieldName(key)) {
            default:
                return false;
        }
    }
}
