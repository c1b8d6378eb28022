package app.shopify.api;

import com.belrito.BelritoApplication;

import java.util.ArrayList;
import java.util.List;

import storefront.p1;
import storefront.p5;
import storefront.q5;
import storefront.v1;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

/**
 * Replaces every line item on the current application checkout with the given list. The reply
 * selects the checkout fields and any userErrors.
 */
public final class CheckoutLineItemsReplaceMutation implements q5 {
    public final ArrayList<p1> lineItems;

    public CheckoutLineItemsReplaceMutation(ArrayList<p1> lineItems) {
        this.lineItems = lineItems;
    }

    @Override
    public final void a(p5 builder) {
        List<p1> lineItems = this.lineItems;
        // The checkout id is read at build time, so BelritoApplication.instance.checkout must be
        // set by then.
        ID checkoutId = BelritoApplication.instance.checkout.getId();
        builder.startField("checkoutLineItemsReplace");
        {
            builder._queryBuilder.append("(lineItems:");
            {
                builder._queryBuilder.append('[');
                // The empty-first separator puts commas only between items. For example, two items
                // produce "[a,b]". An empty list produces "[]", which sends an empty replacement.
                String sep = "";
                for (p1 item : lineItems) {
                    builder._queryBuilder.append(sep);
                    {
                        item.a(builder._queryBuilder);
                    }
                    sep = ",";
                }
                builder._queryBuilder.append(']');
            }
        }
        {
            builder._queryBuilder.append(",checkoutId:");
            Query.appendQuotedString(builder._queryBuilder, checkoutId.toString());
            builder._queryBuilder.append(')');
        }
        builder._queryBuilder.append('{');
        StringBuilder sb = (StringBuilder) builder._queryBuilder;
        {
            sb.append("checkout");
            sb.append('{');
            CheckoutFields object = new CheckoutFields();
            {
                object.a(new v1(sb));
            }
            sb.append('}');
        }
        sb.append(',');
        {
            sb.append("userErrors");
            sb.append('{');
            sb.append("code").append(',');
            sb.append("field").append(',');
            sb.append("message").append('}');
        }
        builder._queryBuilder.append('}');
    }

}
