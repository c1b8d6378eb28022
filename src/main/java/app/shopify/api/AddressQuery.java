package app.shopify.api;

/**
 * Selects the customer's default address fields, then the address list via AddressConnectionQuery.
 */
public final class AddressQuery implements e.v.a.g3 {
    public static final AddressQuery INSTANCE = new AddressQuery();

    @Override
    public final void a(e.v.a.f3 query) {
        query.b("defaultAddress");
        // The defaultAddress object opens here and closes before the connection selection is
        // added.
        query.a.append('{');
        e.v.a.x4 addressQuery = new e.v.a.x4(query.a);
        addressQuery.b("formattedArea");
        addressQuery.b("company");
        addressQuery.b("address1");
        addressQuery.b("countryCodeV2");
        addressQuery.b("address2");
        addressQuery.b("city");
        addressQuery.b("province");
        addressQuery.b("country");
        addressQuery.b("zip");
        addressQuery.b("firstName");
        addressQuery.b("lastName");
        addressQuery.b("name");
        addressQuery.b("phone");
        query.a.append('}');
        query.d(AddressesArgsDefinition.INSTANCE, AddressConnectionQuery.INSTANCE);
    }
}
