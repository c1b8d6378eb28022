/*
 * Selects, for each mailing-address edge node, the formatted area, company, both address lines,
 * country code, city, province, country, zip, names and phone. INSTANCE is one shared, stateless
 * selection block that every query can reuse.
 */
package app.shopify.api;

import storefront.MailingAddressEdgeQuery;
import storefront.MailingAddressEdgeSelectionBlock;

public final class AddressFieldsFragment implements MailingAddressEdgeSelectionBlock {

    public static final AddressFieldsFragment INSTANCE = new AddressFieldsFragment();

    @Override
    public final void apply(MailingAddressEdgeQuery builder) {
        builder.selectNode(address -> address.selectFormattedArea().selectCompany().selectAddress1()
                .selectCountryCodeV2().selectAddress2().selectCity().selectProvince().selectCountry().selectZip()
                .selectFirstName().selectLastName().selectName().selectPhone());
    }

}
