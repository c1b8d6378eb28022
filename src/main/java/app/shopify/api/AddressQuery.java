package app.shopify.api;

/**
 * Selects the customer's default address fields, then the address list via AddressConnectionQuery.
 */
public final class AddressQuery implements e.v.a.g3 {
    public static final AddressQuery INSTANCE = new AddressQuery();

    @Override
    public final void a(e.v.a.f3 query) {
        query.startField("defaultAddress");
        // The defaultAddress object opens here and closes before the connection selection is
        // added.
        query._queryBuilder.append('{');
        e.v.a.x4 addressQuery = new e.v.a.x4(query._queryBuilder);
        addressQuery.startField("formattedArea");
        addressQuery.startField("company");
        addressQuery.startField("address1");
        addressQuery.startField("countryCodeV2");
        addressQuery.startField("address2");
        addressQuery.startField("city");
        addressQuery.startField("province");
        addressQuery.startField("country");
        addressQuery.startField("zip");
        addressQuery.startField("firstName");
        addressQuery.startField("lastName");
        addressQuery.startField("name");
        addressQuery.startField("phone");
        query._queryBuilder.append('}');
        query.d(AddressesArgsDefinition.INSTANCE, AddressConnectionQuery.INSTANCE);
    }
}
