/*
 * Selects a customer's first and last name, email, id and phone. INSTANCE is one shared, stateless
 * selection block that every query can reuse.
 */
package app.shopify.api;

import storefront.CustomerQuery;
import storefront.CustomerSelectionBlock;

public final class CustomerFieldsFragment implements CustomerSelectionBlock {

    public static final CustomerFieldsFragment INSTANCE = new CustomerFieldsFragment();

    @Override
    public final void apply(CustomerQuery builder) {
        builder.selectFirstName().selectLastName().selectEmail().selectId().selectPhone();
    }

}
