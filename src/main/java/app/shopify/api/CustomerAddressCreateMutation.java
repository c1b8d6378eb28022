package app.shopify.api;

import storefront.MailingAddressInput;
import storefront.MutationQuery;
import storefront.MutationSelectionBlock;

/**
 * Writes the customerAddressCreate mutation into the builder's text. It selects the new address
 * fields and any customer user errors.
 */
public final class CustomerAddressCreateMutation implements MutationSelectionBlock {

    public final String accessToken;
    public final MailingAddressInput address;

    public CustomerAddressCreateMutation(String accessToken,
        MailingAddressInput address) {
        this.accessToken = accessToken;
        this.address = address;
    }

    @Override
    public final void apply(MutationQuery builder) {
        // The token and address must be non-null: writing either throws on null before any
        // output is complete. formatted comes before the other address fields.
        builder.selectCustomerAddressCreate(accessToken, address, payload -> payload
                .selectCustomerAddress(created -> created.selectFormatted().selectFormattedArea().selectCompany()
                        .selectAddress1().selectAddress2().selectProvince().selectCity().selectCountry()
                        .selectFirstName().selectLastName().selectName().selectPhone().selectZip())
                .selectCustomerUserErrors(error -> error.selectCode().selectField().selectMessage()));
    }

}
