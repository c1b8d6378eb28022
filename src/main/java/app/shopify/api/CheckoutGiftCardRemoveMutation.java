package app.shopify.api;

import com.belrito.BelritoApplication;

import storefront.p5;
import storefront.q5;
import storefront.v1;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

/**
 * Removes one applied gift card by its id from the current application checkout. The reply selects
 * the checkout fields and the user errors.
 */
public final class CheckoutGiftCardRemoveMutation implements q5 {
    public final ID giftCardId;

    public CheckoutGiftCardRemoveMutation(ID giftCardId) {
        this.giftCardId = giftCardId;
    }

    @Override
    public final void a(p5 builder) {
        ID giftCardId = this.giftCardId;
        // The id of the current application checkout is read when the mutation is built, not when
        // the instance is created.
        ID checkoutId = BelritoApplication.instance.checkout.getId();
        builder.startField("checkoutGiftCardRemoveV2");
        {
            builder._queryBuilder.append("(appliedGiftCardId:");
            Query.appendQuotedString(builder._queryBuilder, giftCardId.toString());
        }
        {
            builder._queryBuilder.append(",checkoutId:");
            Query.appendQuotedString(builder._queryBuilder, checkoutId.toString());
            builder._queryBuilder.append(')');
        }
        builder._queryBuilder.append('{');
        StringBuilder sb = (StringBuilder) builder._queryBuilder;
        {
            CheckoutFields object = new CheckoutFields();
            sb.append("checkout");
            sb.append('{');
            {
                object.a(new v1(sb));
            }
            sb.append('}');
        }
        sb.append(',');
        {
            sb.append("checkoutUserErrors");
            sb.append('{');
            sb.append("code").append(',');
            sb.append("field").append(',');
            sb.append("message").append('}');
        }
        builder._queryBuilder.append('}');
    }

}
