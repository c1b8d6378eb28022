/*
 * Customer selection that asks for the default address with its name, phone, company and location
 * fields. It then asks for the addresses connection through separate singleton blocks for
 * arguments and nodes.
 */
package app.shopify.api;

public final class AddressQuery implements storefront.CustomerSelectionBlock {
    public static final AddressQuery INSTANCE = new AddressQuery();

    @Override
    public final void apply(storefront.CustomerQuery query) {
        // The defaultAddress selection comes before the connection selection.
        query.selectDefaultAddress(address -> address.selectFormattedArea().selectCompany().selectAddress1()
                .selectCountryCodeV2().selectAddress2().selectCity().selectProvince().selectCountry().selectZip()
                .selectFirstName().selectLastName().selectName().selectPhone());
        query.selectAddresses(AddressesArgsDefinition.INSTANCE, AddressConnectionQuery.INSTANCE);
    }
}
