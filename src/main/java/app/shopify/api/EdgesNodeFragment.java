package app.shopify.api;

/**
 * Writes an edges selection whose node fields come from DiscountApplicationNodeFragment, with each
 * opening brace closed in reverse order.
 */
public final class EdgesNodeFragment implements e.v.a.t3
{
    public static final EdgesNodeFragment INSTANCE;
    
    static {
        INSTANCE = new EdgesNodeFragment();
    }
    
    @Override
    public final void a(final e.v.a.s3 discountApplicationQuery) {
        discountApplicationQuery.startField("edges");
        discountApplicationQuery._queryBuilder.append('{');
        final StringBuilder builder = discountApplicationQuery._queryBuilder;
        final DiscountApplicationNodeFragment nodeFragment = DiscountApplicationNodeFragment.INSTANCE;
        builder.append("node");
        builder.append('{');
        nodeFragment.write(new e.v.a.v3(builder));
        builder.append('}');
        discountApplicationQuery._queryBuilder.append('}');
    }
}
