package app.shopify.api;

public final class CheckoutUserErrorsQuery implements e.v.a.a2 {
    public static final CheckoutUserErrorsQuery INSTANCE = new CheckoutUserErrorsQuery();

    @Override
    public final void a(e.v.a.z1 query) {
        query.d(new CheckoutQuery());
        query.startField("checkoutUserErrors");
        query._queryBuilder.append('{');
        query._queryBuilder.append("code").append(',').append("field").append(',').append("message");
        query._queryBuilder.append('}');
    }
}
