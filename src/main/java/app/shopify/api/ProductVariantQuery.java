package app.shopify.api;

/**
 * Builds the ProductVariant fragment with selected options, sale availability and stock quantity.
 */
public final class ProductVariantQuery implements e.v.a.t5 {
    public static final ProductVariantQuery INSTANCE = new ProductVariantQuery();

    @Override
    public final void a(e.v.a.s5 query) {
        query.c("ProductVariant");
        e.v.b.a.f_2 variantQuery = new e.v.a.m7(query.a);
        variantQuery.b("selectedOptions");
        // selectedOptions is an object, so name and value must sit inside its own braces.
        variantQuery.a.append('{');
        variantQuery.a.append("name").append(',').append("value");
        variantQuery.a.append('}');
        variantQuery.b("availableForSale");
        variantQuery.b("quantityAvailable");
        query.a.append('}');
    }
}
