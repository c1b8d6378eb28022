/*
 * A shared selection that asks the Storefront API for a customer's first and last name, id, email
 * and phone.
 */
package app.shopify.api;

public final class CustomerFieldsSelector implements storefront.CustomerSelectionBlock {
    public static final CustomerFieldsSelector INSTANCE = new CustomerFieldsSelector();

    @Override
    public final void apply(storefront.CustomerQuery builder) {
        builder.selectFirstName().selectLastName().selectId().selectEmail().selectPhone();
    }
}
