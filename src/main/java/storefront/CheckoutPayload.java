package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds one Checkout object and lists of CheckoutUserError and UserError objects.
 */
@SuppressWarnings("unused")
public class CheckoutPayload extends e.v.b.a.a<CheckoutPayload> {
    /**
     * Every key must be one of the four handled here; the checkout may be null, but both error
     * lists are always lists, empty when the array is empty.
     */
    public CheckoutPayload(e.q.c.l_2 jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, e.q.c.j_2> field : jsonAsObject.f()) {
            String fieldName = field.getKey();

            switch (d(fieldName)) {
                case "__typename": {
                    a.put(fieldName, k(field.getValue(), fieldName));
                    break;
                }

                case "checkout": {
                    a.put(fieldName, field.getValue() instanceof e.q.c.k_2 ? null : new Checkout(j(field.getValue(), fieldName)));
                    break;
                }

                // Each array element must be a JSON object, since j is applied to it before
                // building the error.
                case "checkoutUserErrors": {
                    ArrayList<CheckoutUserError> list1 = new ArrayList<>();

                    for (e.q.c.j_2 element1 : f(field.getValue(), fieldName)) {
                        list1.add(new CheckoutUserError(j(element1, fieldName)));
                    }

                    a.put(fieldName, list1);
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
