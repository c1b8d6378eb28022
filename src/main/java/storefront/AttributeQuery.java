package storefront;

/**
 * Query builder of the Attribute type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class AttributeQuery extends com.shopify.graphql.support.Query<AttributeQuery> {
    public AttributeQuery(StringBuilder _queryBuilder) {
        // Attribute has no id, so nothing is selected when the query is created.
        super(_queryBuilder);
    }

    public AttributeQuery selectKey() {
        startField("key");

        return this;
    }

    public AttributeQuery selectValue() {
        startField("value");

        return this;
    }
}
