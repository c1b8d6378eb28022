package storefront;

import com.shopify.graphql.support.SchemaViolationError;

import java.math.BigDecimal;
import java.util.Map;

@SuppressWarnings("unused")
public class ProductInfo extends e.v.b.a.a<ProductInfo> {
    public ProductInfo() {
    }

    public String getHandle() {
        return (String) c("handle");
    }

    public Money getPriceV2() {
        return (Money) c("priceV2");
    }

    public String getTitle() {
        return (String) c("title");
    }

    public ProductInfo(e.q.c.l_2 jsonAsObject) throws SchemaViolationError {
        for (Map.Entry<String, e.q.c.j_2> field : jsonAsObject.f()) {
            String fieldName = field.getKey();

            switch (d(fieldName)) {
                case "__typename": {
                    a.put(fieldName, k(field.getValue(), fieldName));
                    break;
                }

                case "title": {
                    a.put(fieldName, k(field.getValue(), fieldName));
                    break;
                }

                case "handle": {
                    a.put(fieldName, k(field.getValue(), fieldName));
                    break;
                }

                // price is stored as a BigDecimal but has no getter here; priceV2 is the Money
                // form.
                case "price": {
                    a.put(fieldName, new BigDecimal(k(field.getValue(), fieldName)));
                    break;
                }

                case "priceV2": {
                    a.put(fieldName, new Money(j(field.getValue(), fieldName)));
                    break;
                }

                default: {
                    throw new SchemaViolationError(this, fieldName, field.getValue());
                }
            }
        }
    }
}
