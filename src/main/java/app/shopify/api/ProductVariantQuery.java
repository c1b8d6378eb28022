package app.shopify.api;

/**
 * Builds the ProductVariant fragment with selected options, sale availability and stock quantity.
 */
public final class ProductVariantQuery implements e.v.a.t5 {
    public static final ProductVariantQuery INSTANCE = new ProductVariantQuery();

    @Override
    public final void a(e.v.a.s5 query) {
        query.startInlineFragment("ProductVariant");
        com.shopify.graphql.support.Query variantQuery = new e.v.a.m7(query._queryBuilder);
        variantQuery.startField("selectedOptions");
        // selectedOptions is an object, so name and value must sit inside its own braces.
        variantQuery._queryBuilder.append('{');
        variantQuery._queryBuilder.append("name").append(',').append("value");
        variantQuery._queryBuilder.append('}');
        variantQuery.startField("availableForSale");
        variantQuery.startField("quantityAvailable");
        query._queryBuilder.append('}');
    }
}
