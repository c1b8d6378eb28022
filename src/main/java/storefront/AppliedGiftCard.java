/*
 * Holds one gift card applied to a checkout, parsed from GraphQL JSON into responseData. The JSON
 * constructor turns the three money fields into Money objects and the other fields into strings or
 * an ID. The getters cast the stored values back, and unwrapsToObject names the Money fields as
 * the ones holding response objects.
 */
package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * A gift card applied to a checkout.
 */
public class AppliedGiftCard extends com.shopify.graphql.support.AbstractResponse<AppliedGiftCard> implements Node {
    public AppliedGiftCard() {
    }

    @Override
    public com.shopify.graphql.support.ID getId() {
        return (com.shopify.graphql.support.ID) get("id");
    }

    public Money getAmountUsedV2() {
        // Returns the Money object the constructor built from the nested JSON object.
        return (Money) get("amountUsedV2");
    }

    public Money getBalanceV2() {
        return (Money) get("balanceV2");
    }

    public String getLastCharacters() {
        return (String) get("lastCharacters");
    }

    public Money getPresentmentAmountUsed() {
        return (Money) get("presentmentAmountUsed");
    }

    /**
     * Builds the object from one JSON object, field by field; a key outside the cases below
     * throws SchemaViolationError.
     */
    public AppliedGiftCard(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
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

                case "amountUsedV2": {
                    // Each Money field is parsed by the Money JSON constructor. None of the three
                    // has a JsonNull branch, so they are read as always present.
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "balanceV2": {
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "lastCharacters": {
                    // lastCharacters is read as a plain string with no null branch.
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "presentmentAmountUsed": {
                    responseData.put(fieldName, new Money(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                default: {
                    // An unknown key throws after any earlier keys were already stored.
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
            // These are exactly the three fields the constructor builds as Money. Any
            // object-valued field added to the constructor must also be added here to keep the two
            // in step.
            case "amountUsedV2":
            case "balanceV2":
            case "presentmentAmountUsed":
                return true;

            default:
                return false;
        }
    }
}
