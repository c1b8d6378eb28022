package app.shopify.api;

/**
 * Writes the Checkout inline selection; the closing '}' pairs with the block that c opens.
 */
public final class CheckoutFragment implements e.v.a.t5
{
    public static final CheckoutFragment INSTANCE;
    
    static {
        INSTANCE = new CheckoutFragment();
    }
    
    @Override
    public final void a(final e.v.a.s5 checkoutQueryBuilder) {
        checkoutQueryBuilder.c("Checkout");
        final e.v.b.a.f_2<e.v.a.v1> checkoutQuery = new e.v.a.v1(checkoutQueryBuilder.a);
        checkoutQuery.b("orderStatusUrl");
        checkoutQuery.b("ready");
        checkoutQueryBuilder.a.append('}');
    }
}
