package app.shopify.api;

import storefront.p5;
import storefront.q5;
import storefront.w4;
import storefront.x4;
import e.v.b.a.f_2;

/**
 * Writes the customerAddressCreate mutation into the builder's text. It selects the new address
 * fields and any customer user errors.
 */
public final class CustomerAddressCreateMutation implements q5 {

    public final String accessToken;
    public final w4 address;

    public CustomerAddressCreateMutation(String accessToken,
        w4 address) {
        this.accessToken = accessToken;
        this.address = address;
    }

    @Override
    public final void a(p5 builder) {
        String accessToken = this.accessToken;
        w4 address = this.address;
        builder.b("customerAddressCreate");
        // The token and address must be non-null. The toString() call and address.a() both throw
        // on null before any output is complete.
        builder.a.append("(customerAccessToken:");
        f_2.a(builder.a, accessToken.toString());
        builder.a.append(",address:");
        address.a(builder.a);
        builder.a.append(')');

        ((StringBuilder)builder.a).append('{');
        StringBuilder sb = ((StringBuilder)builder.a).append("customerAddress");
        {
            sb.append('{');
            x4 object = new x4(sb);

            // This call on x4 runs before the field list. It is kept in front of the first field
            // name.
            object.d();
            object.b("formattedArea");
            object.b("company");
            object.b("address1");
            object.b("address2");
            object.b("province");
            object.b("city");
            object.b("country");
            object.b("firstName");
            object.b("lastName");
            object.b("name");
            object.b("phone");
            object.b("zip");

            sb.append('}');
        }
        // The comma separates the two selections, customerAddress and customerUserErrors, inside
        // the outer braces.
        sb.append(',');
        {
            sb.append("customerUserErrors");
            sb.append('{');
            sb.append("code").append(',');
            sb.append("field").append(',');
            sb.append("message").append('}');
        }
        ((StringBuilder)builder.a).append('}');
    }

}
