/*
 * Builds the customerAddressDelete mutation for one address id under the given customer access
 * token. It selects the deleted address id and customer user errors with their code, field and
 * message.
 */
package app.shopify.api;

import storefront.MutationQuery;
import storefront.MutationSelectionBlock;
import com.shopify.graphql.support.ID;

public final class CustomerAddressDeleteMutation implements MutationSelectionBlock {
    public final ID id;
    public final String accessToken;

    public CustomerAddressDeleteMutation(ID id, String accessToken) {
        this.id = id;
        this.accessToken = accessToken;
    }

    @Override
    public final void apply(MutationQuery builder) {
        builder.selectCustomerAddressDelete(id, accessToken, payload -> payload.selectDeletedCustomerAddressId()
                .selectCustomerUserErrors(error -> error.selectCode().selectField().selectMessage()));
    }

}
