package app.shopify.api;

/**
 * Selects the customer fields first name, last name, id, email and phone.
 */
public final class CustomerFieldsSelector implements e.v.a.g3 {
    public static final CustomerFieldsSelector INSTANCE = new CustomerFieldsSelector();

    @Override
    public final void a(e.v.a.f3 builder) {
        builder.startField("firstName");
        builder.startField("lastName");
        builder.startField("id");
        builder.startField("email");
        builder.startField("phone");
    }
}
