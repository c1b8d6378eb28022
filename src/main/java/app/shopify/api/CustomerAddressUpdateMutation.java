package app.shopify.api;

/**
 * Builds the customerAddressUpdate mutation, selecting the updated address fields and any
 * customerUserErrors.
 */
public final class CustomerAddressUpdateMutation implements e.v.a.q5 {
    public final String accessToken;
    public final e.v.a.p4 address;
    public final e.v.a.w4 addressInput;

    public CustomerAddressUpdateMutation(String accessToken, e.v.a.p4 address, e.v.a.w4 addressInput) {
        this.accessToken = accessToken;
        this.address = address;
        this.addressInput = addressInput;
    }

    @Override
    public final void a(e.v.a.p5 builder) {
        String accessToken = this.accessToken;
        e.v.a.p4 address = this.address;
        e.v.a.w4 addressInput = this.addressInput;
        // The address being changed is named by its id; its other fields come from addressInput.
        com.shopify.graphql.support.ID id = address.getId();
        builder.startField("customerAddressUpdate");
        builder._queryBuilder.append("(customerAccessToken:");
        // The token and id go through the string escaper, while the address input writes itself.
        com.shopify.graphql.support.Query.appendQuotedString(builder._queryBuilder, accessToken.toString());
        builder._queryBuilder.append(",id:");
        com.shopify.graphql.support.Query.appendQuotedString(builder._queryBuilder, id.toString());
        builder._queryBuilder.append(",address:");
        addressInput.a(builder._queryBuilder);
        builder._queryBuilder.append(')');
        builder._queryBuilder.append('{');
        StringBuilder selection = builder._queryBuilder;
        selection.append("customerAddress");
        selection.append('{');
        e.v.a.x4 region = new e.v.a.x4(selection);
        // The first call on the selection comes before the named fields so the output starts
        // correctly.
        region.d();
        region.startField("formattedArea");
        region.startField("company");
        region.startField("address1");
        region.startField("countryCodeV2");
        region.startField("address2");
        region.startField("city");
        region.startField("province");
        region.startField("country");
        region.startField("firstName");
        region.startField("lastName");
        region.startField("name");
        region.startField("phone");
        region.startField("zip");
        // Closes customerAddress; a comma comes before customerUserErrors.
        selection.append('}');
        selection.append(',');
        selection.append("customerUserErrors");
        selection.append('{');
        selection.append("code");
        selection.append(',');
        selection.append("field");
        selection.append(',');
        selection.append("message");
        selection.append('}');
        builder._queryBuilder.append('}');
    }
}
