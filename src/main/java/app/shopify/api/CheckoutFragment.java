package app.shopify.api;

/**
 * Writes the Checkout inline selection; the closing '}' pairs with the block that
 * startInlineFragment opens.
 */
public final class CheckoutFragment implements e.v.a.t5
{
    public static final CheckoutFragment INSTANCE;
    
    static {
        INSTANCE = new CheckoutFragment();
    }
    
    @Override
    public final void a(final e.v.a.s5 checkoutQueryBuilder) {
        checkoutQueryBuilder.startInlineFragment("Checkout");
        final com.shopify.graphql.support.Query<e.v.a.v1> checkoutQuery = new e.v.a.v1(checkoutQueryBuilder._queryBuilder);
        checkoutQuery.startField("orderStatusUrl");
        checkoutQuery.startField("ready");
        checkoutQueryBuilder._queryBuilder.append('}');
    }
}
