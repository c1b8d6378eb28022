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
        e.v.b.a.d_2 id = address.getId();
        builder.b("customerAddressUpdate");
        builder.a.append("(customerAccessToken:");
        // The token and id go through the string escaper, while the address input writes itself.
        e.v.b.a.f_2.a(builder.a, accessToken.toString());
        builder.a.append(",id:");
        e.v.b.a.f_2.a(builder.a, id.a);
        builder.a.append(",address:");
        addressInput.a(builder.a);
        builder.a.append(')');
        builder.a.append('{');
        StringBuilder selection = builder.a;
        selection.append("customerAddress");
        selection.append('{');
        e.v.a.x4 region = new e.v.a.x4(selection);
        // The first call on the selection comes before the named fields so the output starts
        // correctly.
        region.d();
        region.b("formattedArea");
        region.b("company");
        region.b("address1");
        region.b("countryCodeV2");
        region.b("address2");
        region.b("city");
        region.b("province");
        region.b("country");
        region.b("firstName");
        region.b("lastName");
        region.b("name");
        region.b("phone");
        region.b("zip");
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
        builder.a.append('}');
    }
}
