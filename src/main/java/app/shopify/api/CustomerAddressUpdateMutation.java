/*
 * Writes a customerAddressUpdate mutation for one saved address, authorised by the customer access
 * token. The address id comes from the existing Address and the new values from the
 * MailingAddressInput. The response asks for the updated address's formatted lines, company, name,
 * phone and location fields, and for each customer user error's code, field and message.
 */
package app.shopify.api;

public final class CustomerAddressUpdateMutation implements storefront.MutationSelectionBlock {
    public final String accessToken;
    public final storefront.Address address;
    public final storefront.MailingAddressInput addressInput;

    public CustomerAddressUpdateMutation(String accessToken, storefront.Address address, storefront.MailingAddressInput addressInput) {
        this.accessToken = accessToken;
        this.address = address;
        this.addressInput = addressInput;
    }

    @Override
    public final void apply(storefront.MutationQuery builder) {
        // Only the id is read from the existing address; its other values are not sent, and the
        // update carries what addressInput holds.
        com.shopify.graphql.support.ID id = address.getId();
        // The token and id go through the string escaper, while the address input writes itself.
        // formatted comes before the other address fields.
        builder.selectCustomerAddressUpdate(accessToken, id, addressInput, payload -> payload
                .selectCustomerAddress(region -> region.selectFormatted().selectFormattedArea().selectCompany()
                        .selectAddress1().selectCountryCodeV2().selectAddress2().selectCity().selectProvince()
                        .selectCountry().selectFirstName().selectLastName().selectName().selectPhone().selectZip())
                .selectCustomerUserErrors(error -> error.selectCode().selectField().selectMessage()));
    }
}
