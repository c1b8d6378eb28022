package app.shopify.api;

import storefront.p5;
import storefront.q5;
import e.v.b.a.d_2;
import e.v.b.a.f_2;

/**
 * Deletes a customer address by id using the customer access token. It selects the deleted id and
 * any customer user errors.
 */
public final class CustomerAddressDeleteMutation implements q5 {
    public final d_2 id;
    public final String accessToken;

    public CustomerAddressDeleteMutation(d_2 id, String accessToken) {
        this.id = id;
        this.accessToken = accessToken;
    }

    @Override
    public final void a(p5 builder) {
        d_2 id = this.id;
        String accessToken = this.accessToken;
        builder.b("customerAddressDelete");
        {
            builder.a.append("(id:");
            f_2.a(builder.a, id.a);
        }
        {
            builder.a.append(",customerAccessToken:");
            f_2.a(builder.a, accessToken.toString());
            builder.a.append(')');
        }

        ((StringBuilder)builder.a).append('{');
        {
            // The comma separates the scalar deletedCustomerAddressId from the errors selection.
            StringBuilder sb = ((StringBuilder)builder.a).append("deletedCustomerAddressId");
            sb.append(',');
            StringBuilder errors = sb.append("customerUserErrors");
            errors.append('{');
            errors.append("code").append(',');
            errors.append("field").append(',');
            errors.append("message").append('}');
        }
        ((StringBuilder)builder.a).append('}');
    }

}
