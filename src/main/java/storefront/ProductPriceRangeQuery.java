package storefront;

/**
 * Query builder of the ProductPriceRange type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class ProductPriceRangeQuery extends com.shopify.graphql.support.Query<ProductPriceRangeQuery> {
    /**
     * Shares the caller's builder, so every selection appends to one query text.
     */
    public ProductPriceRangeQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the minVariantPrice field with its subfields.
     */
    public ProductPriceRangeQuery selectMinVariantPrice(MoneyV2SelectionBlock subfieldSelector) {
        startField("minVariantPrice");

        // Whatever the block selects is written between these braces, inside minVariantPrice.
        _queryBuilder.append('{');
        subfieldSelector.apply(new MoneyV2Query(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
