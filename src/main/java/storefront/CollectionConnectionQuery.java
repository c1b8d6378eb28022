package storefront;

/**
 * Query builder of the CollectionConnection type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class CollectionConnectionQuery extends com.shopify.graphql.support.Query<CollectionConnectionQuery> {
    /**
     * Nothing is selected on creation; without selectEdges or selectPageInfo the braces around the
     * connection stay empty.
     */
    public CollectionConnectionQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the edges field with its subfields.
     */
    public CollectionConnectionQuery selectEdges(CollectionEdgeSelectionBlock subfieldSelector) {
        startField("edges");

        _queryBuilder.append('{');
        // The edge query shares this builder, so its fields land inside these braces.
        subfieldSelector.apply(new CollectionEdgeQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the pageInfo field with its subfields.
     */
    public CollectionConnectionQuery selectPageInfo(PageInfoSelectionBlock subfieldSelector) {
        startField("pageInfo");

        _queryBuilder.append('{');
        subfieldSelector.apply(new PageInfoQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
