package app.shopify.api;

import storefront.p5;
import storefront.q5;
import storefront.w4;
import storefront.x4;
import com.shopify.graphql.support.Query;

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
        builder.startField("customerAddressCreate");
        // The token and address must be non-null. The toString() call and address.a() both throw
        // on null before any output is complete.
        builder._queryBuilder.append("(customerAccessToken:");
        Query.appendQuotedString(builder._queryBuilder, accessToken.toString());
        builder._queryBuilder.append(",address:");
        address.a(builder._queryBuilder);
        builder._queryBuilder.append(')');

        ((StringBuilder)builder._queryBuilder).append('{');
        StringBuilder sb = ((StringBuilder)builder._queryBuilder).append("customerAddress");
        {
            sb.append('{');
            x4 object = new x4(sb);

            // This call on x4 runs before the field list. It is kept in front of the first field
            // name.
            object.d();
            object.startField("formattedArea");
            object.startField("company");
            object.startField("address1");
            object.startField("address2");
            object.startField("province");
            object.startField("city");
            object.startField("country");
            object.startField("firstName");
            object.startField("lastName");
            object.startField("name");
            object.startField("phone");
            object.startField("zip");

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
        ((StringBuilder)builder._queryBuilder).append('}');
    }

}
