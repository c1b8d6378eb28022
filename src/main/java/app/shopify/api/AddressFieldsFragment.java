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
        builder.b("node");
        builder.a.append('{');
        x4 object = new x4(builder.a);
        object.b("formattedArea");
        object.b("company");
        object.b("address1");
        object.b("countryCodeV2");
        object.b("address2");
        object.b("city");
        object.b("province");
        object.b("country");
        object.b("zip");
        object.b("firstName");
        object.b("lastName");
        object.b("name");
        object.b("phone");
        builder.a.append('}');
    }

}
