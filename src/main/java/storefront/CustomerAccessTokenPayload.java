package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds one CustomerAccessToken and a list of user errors.
 */
@SuppressWarnings("unused")
public class CustomerAccessTokenPayload extends e.v.b.a.a<CustomerAccessTokenPayload> {
    public CustomerAccessTokenPayload(e.q.c.l_2 jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, e.q.c.j_2> field : jsonAsObject.f()) {
            String fieldName = field.getKey();

            switch (d(fieldName)) {
                case "__typename": {
                    a.put(fieldName, k(field.getValue(), fieldName));
                    break;
                }

                case "customerAccessToken": {
                    a.put(fieldName, field.getValue() instanceof e.q.c.k_2 ? null : new CustomerAccessToken(j(field.getValue(), fieldName)));
                    break;
                }

                case "userErrors": {
                    ArrayList<UserError> list1 = new ArrayList<>();

                    for (e.q.c.j_2 element1 : f(field.getValue(), fieldName)) {
                        list1.add(new UserError(j(element1, fieldName)));
                    }

                    a.put(fieldName, list1);
                    break;
                }

                default: {
                    throw new SchemaViolationError(this, fieldName, field.getValue());
                }
            }
        }
    }
}
