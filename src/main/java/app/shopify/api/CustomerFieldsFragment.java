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
        builder.b("firstName");
        builder.b("lastName");
        builder.b("email");
        builder.b("id");
        builder.b("phone");
    }

}
