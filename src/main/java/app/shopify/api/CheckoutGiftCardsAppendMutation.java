package app.shopify.api;

import com.belrito.BelritoApplication;

import java.util.ArrayList;
import java.util.List;

import storefront.p5;
import storefront.q5;
import storefront.v1;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

/**
 * Appends gift card codes to the current application checkout. The reply selects the user errors
 * first and then the checkout fields.
 */
public final class CheckoutGiftCardsAppendMutation implements q5 {
    public final ArrayList<String> giftCardCodes;

    public CheckoutGiftCardsAppendMutation(ArrayList<String> giftCardCodes) {
        this.giftCardCodes = giftCardCodes;
    }

    @Override
    public final void a(p5 builder) {
        List<String> giftCardCodes = this.giftCardCodes;
        // The checkout must already exist, because its id is read while the query is built.
        ID checkoutId = BelritoApplication.instance.checkout.getId();
        builder.startField("checkoutGiftCardsAppend");
        {
            builder._queryBuilder.append("(giftCardCodes:");
            {
                builder._queryBuilder.append('[');
                // Codes are comma-separated with no leading comma, for example ["A","B"]. Each
                // code is escaped through Query.appendQuotedString.
                String sep = "";
                for (String item : giftCardCodes) {
                    builder._queryBuilder.append(sep);
                    {
                        Query.appendQuotedString(builder._queryBuilder, item.toString());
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
            sb.append("checkoutUserErrors");
            sb.append('{');
            sb.append("code").append(',');
            sb.append("field").append(',');
            sb.append("message").append('}');
        }
        // Unlike the other checkout mutations, the errors come before the checkout in this
        // selection. The comma written next separates the two.
        CheckoutFields object = new CheckoutFields();
        sb.append(',');
        {
            sb.append("checkout");
            sb.append('{');
            {
                object.a(new v1(sb));
            }
            sb.append('}');
        }
        builder._queryBuilder.append('}');
    }

}
