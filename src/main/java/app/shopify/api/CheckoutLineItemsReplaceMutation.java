package app.shopify.api;

import com.belrito.BelritoApplication;

import java.util.ArrayList;
import java.util.List;

import storefront.p1;
import storefront.p5;
import storefront.q5;
import storefront.v1;
import e.v.b.a.d_2;
import e.v.b.a.f_2;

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
        d_2 checkoutId = BelritoApplication.instance.checkout.getId();
        builder.b("checkoutLineItemsReplace");
        {
            builder.a.append("(lineItems:");
            {
                builder.a.append('[');
                // The empty-first separator puts commas only between items. For example, two items
                // produce "[a,b]". An empty list produces "[]", which sends an empty replacement.
                String sep = "";
                for (p1 item : lineItems) {
                    builder.a.append(sep);
                    {
                        item.a(builder.a);
                    }
                    sep = ",";
                }
                builder.a.append(']');
            }
        }
        {
            builder.a.append(",checkoutId:");
            f_2.a(builder.a, checkoutId.a);
            builder.a.append(')');
        }
        builder.a.append('{');
        StringBuilder sb = (StringBuilder) builder.a;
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
        builder.a.append('}');
    }

}
