package app.shopify.api;

/**
 * Passes 1 as the argument, asking for a single item.
 */
public final class QueryLimitArgs implements e.v.a.v1.b_2 {
    public static final QueryLimitArgs INSTANCE = new QueryLimitArgs();

    @Override
    public final void a(e.v.a.v1.a arguments) {
        arguments.b(1);
    }
}
