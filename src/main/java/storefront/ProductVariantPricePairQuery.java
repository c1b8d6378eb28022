package storefront;

/**
 * Query builder of the ProductVariantPricePair type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class ProductVariantPricePairQuery extends com.shopify.graphql.support.Query<ProductVariantPricePairQuery> {
    public ProductVariantPricePairQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the compareAtPrice field with its subfields.
     */
    public ProductVariantPricePairQuery selectCompareAtPrice(MoneyV2SelectionBlock subfieldSelector) {
        // compareAtPrice and price each take their own MoneyV2 block. Each call writes a separate
        // braced selection.
        startField("compareAtPrice");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MoneyV2Query(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the price field with its subfields.
     */
    public ProductVariantPricePairQuery selectPrice(MoneyV2SelectionBlock subfieldSelector) {
        startField("price");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MoneyV2Query(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
