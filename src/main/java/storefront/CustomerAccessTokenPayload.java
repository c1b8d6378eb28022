package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds one CustomerAccessToken and a list of user errors.
 */
@SuppressWarnings("unused")
public class CustomerAccessTokenPayload extends com.shopify.graphql.support.AbstractResponse<CustomerAccessTokenPayload> {
    public CustomerAccessTokenPayload(com.google.gson.JsonObject jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, com.google.gson.JsonElement> field : jsonAsObject.entrySet()) {
            String fieldName = field.getKey();

            switch (getFieldName(fieldName)) {
                case "__typename": {
                    responseData.put(fieldName, jsonAsString(field.getValue(), fieldName));
                    break;
                }

                case "customerAccessToken": {
                    responseData.put(fieldName, field.getValue() instanceof com.google.gson.JsonNull ? null : new CustomerAccessToken(jsonAsObject(field.getValue(), fieldName)));
                    break;
                }

                case "userErrors": {
                    ArrayList<UserError> list1 = new ArrayList<>();

                    for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), fieldName)) {
                        list1.add(new UserError(jsonAsObject(element1, fieldName)));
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
}
