package app.shopify.api;

/**
 * Adds an inline fragment on Product using the shared product fields.
 */
public final class ProductSelector implements e.v.a.t5 {
    public static final ProductSelector INSTANCE = new ProductSelector();

    @Override
    public final void a(e.v.a.s5 queryBuilder) {
        e.v.a.c7 productFields = StartupManager.getProductFields();
        queryBuilder.startInlineFragment("Product");
        e.v.a.b7 productQuery = new e.v.a.b7(queryBuilder._queryBuilder);
        ((StartupManager.ProductFields)productFields).a(productQuery);
        // Closes the fragment that startInlineFragment("Product") opened.
        queryBuilder._queryBuilder.append('}');
    }
}
