package storefront;

/**
 * Query builder of the CollectionEdge type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class CollectionEdgeQuery extends com.shopify.graphql.support.Query<CollectionEdgeQuery> {
    public CollectionEdgeQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    public CollectionEdgeQuery selectCursor() {
        startField("cursor");

        return this;
    }

    /**
     * Adds the node field with its subfields.
     */
    public CollectionEdgeQuery selectNode(CollectionSelectionBlock subfieldSelector) {
        startField("node");

        // CollectionQuery selects id on creation, so these braces are never empty, even if the
        // callback selects nothing.
        _queryBuilder.append('{');
        subfieldSelector.apply(new CollectionQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
