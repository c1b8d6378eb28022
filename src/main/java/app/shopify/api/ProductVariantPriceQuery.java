package app.shopify.api;

/**
 * Selects compareAtPrice and price, each with amount and currency, for every edge node.
 */
public final class ProductVariantPriceQuery implements e.v.a.k7 {
    public static final ProductVariantPriceQuery INSTANCE = new ProductVariantPriceQuery();

    @Override
    public final void a(e.v.a.j7 query) {
        query.startField("edges");
        StringBuilder builder = query._queryBuilder.append('{');
        // Braces here must balance: node and both money objects open and close within this chain.
        builder.append("node").append('{').append("compareAtPrice").append('{').append("amount").append(',').append("currencyCode").append('}').append(',').append("price").append('{').append("currencyCode").append(',').append("amount").append('}').append('}');
        query._queryBuilder.append('}');
    }
}
