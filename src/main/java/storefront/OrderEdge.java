package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * An edge in a connection.
 */
@SuppressWarnings("unused")
public class OrderEdge extends e.v.b.a.a<OrderEdge> {
    public OrderEdge() {
    }

    /**
     * A cursor for use in pagination.
     */
    public String getCursor() {
        return (String) c("cursor");
    }

    /**
     * Unknown keys throw SchemaViolationError.
     */
    public OrderEdge(e.q.c.l_2 jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, e.q.c.j_2> field : jsonAsObject.f()) {
            String fieldName = field.getKey();

            switch (d(fieldName)) {
                case "__typename": {
                    a.put(fieldName, k(field.getValue(), fieldName));
                    break;
                }

                case "cursor": {
                    a.put(fieldName, k(field.getValue(), fieldName));
                    break;
                }

                case "node": {
                    // node has no null check, so a null node is handed straight to j.
                    a.put(fieldName, new OrderNode(j(field.getValue(), fieldName)));
                    break;
                }

                default: {
                    throw new SchemaViolationError(this, fieldName, field.getValue());
                }
            }
        }
    }
}
