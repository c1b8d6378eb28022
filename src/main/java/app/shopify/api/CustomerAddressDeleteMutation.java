package app.shopify.api;

import storefront.p5;
import storefront.q5;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

/**
 * Deletes a customer address by id using the customer access token. It selects the deleted id and
 * any customer user errors.
 */
public final class CustomerAddressDeleteMutation implements q5 {
    public final ID id;
    public final String accessToken;

    public CustomerAddressDeleteMutation(ID id, String accessToken) {
        this.id = id;
        this.accessToken = accessToken;
    }

    @Override
    public final void a(p5 builder) {
        ID id = this.id;
        String accessToken = this.accessToken;
        builder.startField("customerAddressDelete");
        {
            builder._queryBuilder.append("(id:");
            Query.appendQuotedString(builder._queryBuilder, id.toString());
        }
        {
            builder._queryBuilder.append(",customerAccessToken:");
            Query.appendQuotedString(builder._queryBuilder, accessToken.toString());
            builder._queryBuilder.append(')');
        }

        ((StringBuilder)builder._queryBuilder).append('{');
        {
            // The comma separates the scalar deletedCustomerAddressId from the errors selection.
            StringBuilder sb = ((StringBuilder)builder._queryBuilder).append("deletedCustomerAddressId");
            sb.append(',');
            StringBuilder errors = sb.append("customerUserErrors");
            errors.append('{');
            errors.append("code").append(',');
            errors.append("field").append(',');
            errors.append("message").append('}');
        }
        ((StringBuilder)builder._queryBuilder).append('}');
    }

}
