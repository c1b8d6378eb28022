package app.shopify.api;

import storefront.f3;
import storefront.g3;

/**
 * Shared customer selection: name, email, id and phone. Callers that read other customer fields
 * need them added here.
 */
public final class CustomerFieldsFragment implements g3 {

    public static final CustomerFieldsFragment INSTANCE = new CustomerFieldsFragment();

    @Override
    public final void a(f3 builder) {
        builder.startField("firstName");
        builder.startField("lastName");
        builder.startField("email");
        builder.startField("id");
        builder.startField("phone");
    }

}
