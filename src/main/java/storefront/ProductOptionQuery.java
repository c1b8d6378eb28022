package storefront;

/**
 * Query builder of the ProductOption type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class ProductOptionQuery extends com.shopify.graphql.support.Query<ProductOptionQuery> {
    public ProductOptionQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    public ProductOptionQuery selectName() {
        startField("name");

        return this;
    }

    /**
     * values is a list of strings, so it takes no subfield block.
     */
    public ProductOptionQuery selectValues() {
        startField("values");

        return this;
    }
}
