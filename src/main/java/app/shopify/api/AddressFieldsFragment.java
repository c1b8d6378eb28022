package app.shopify.api;

import storefront.u4;
import storefront.v4;
import storefront.x4;

/**
 * Shared selection for an address node. Compared with the create mutation's selection, it adds
 * countryCodeV2.
 */
public final class AddressFieldsFragment implements v4 {

    public static final AddressFieldsFragment INSTANCE = new AddressFieldsFragment();

    @Override
    public final void a(u4 builder) {
        // This writes only the node selection. Any field that a caller relies on must be added
        // here.
        builder.startField("node");
        builder._queryBuilder.append('{');
        x4 object = new x4(builder._queryBuilder);
        object.startField("formattedArea");
        object.startField("company");
        object.startField("address1");
        object.startField("countryCodeV2");
        object.startField("address2");
        object.startField("city");
        object.startField("province");
        object.startField("country");
        object.startField("zip");
        object.startField("firstName");
        object.startField("lastName");
        object.startField("name");
        object.startField("phone");
        builder._queryBuilder.append('}');
    }

}
