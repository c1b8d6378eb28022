package app.shopify.api;

/**
 * Writes a Product inline selection filled from the fields that StartupManager.buildProductQuery
 * sets up.
 */
public final class ProductFragment implements e.v.a.t5
{
    public static final ProductFragment INSTANCE;
    
    static {
        INSTANCE = new ProductFragment();
    }
    
    @Override
    public final void a(final e.v.a.s5 orderQueryBuilder) {
        final e.v.a.c7 productQuery = StartupManager.buildProductQuery();
        orderQueryBuilder.startInlineFragment("Product");
        final e.v.a.b7 productFields = new e.v.a.b7(orderQueryBuilder._queryBuilder);
        ((StartupManager.ProductFields)productQuery).a(productFields);
        orderQueryBuilder._queryBuilder.append('}');
    }
}
