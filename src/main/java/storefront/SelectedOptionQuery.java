package storefront;

/**
 * Query builder of the SelectedOption type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class SelectedOptionQuery extends com.shopify.graphql.support.Query<SelectedOptionQuery> {
    public SelectedOptionQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * A plain string field takes no arguments and no subfield braces.
     */
    public SelectedOptionQuery selectName() {
        startField("name");

        return this;
    }

    public SelectedOptionQuery selectValue() {
        startField("value");

        return this;
    }
}
