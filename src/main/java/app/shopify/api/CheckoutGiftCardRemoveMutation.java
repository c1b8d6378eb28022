package app.shopify.api;

import com.belrito.BelritoApplication;

import storefront.p5;
import storefront.q5;
import storefront.v1;
import e.v.b.a.d_2;
import e.v.b.a.f_2;

/**
 * Removes one applied gift card by its id from the current application checkout. The reply selects
 * the checkout fields and the user errors.
 */
public final class CheckoutGiftCardRemoveMutation implements q5 {
    public final d_2 giftCardId;

    public CheckoutGiftCardRemoveMutation(d_2 giftCardId) {
        this.giftCardId = giftCardId;
    }

    @Override
    public final void a(p5 builder) {
        d_2 giftCardId = this.giftCardId;
        // The id of the current application checkout is read when the mutation is built, not when
        // the instance is created.
        d_2 checkoutId = BelritoApplication.instance.checkout.getId();
        builder.b("checkoutGiftCardRemoveV2");
        {
            builder.a.append("(appliedGiftCardId:");
            f_2.a(builder.a, giftCardId.a);
        }
        {
            builder.a.append(",checkoutId:");
            f_2.a(builder.a, checkoutId.a);
            builder.a.append(')');
        }
        builder.a.append('{');
        StringBuilder sb = (StringBuilder) builder.a;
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
        builder.a.append('}');
    }

}
