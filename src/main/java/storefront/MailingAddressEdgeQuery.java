package storefront;

/**
 * Query builder of the MailingAddressEdge type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class MailingAddressEdgeQuery extends com.shopify.graphql.support.Query<MailingAddressEdgeQuery> {
    public MailingAddressEdgeQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    public MailingAddressEdgeQuery selectCursor() {
        startField("cursor");

        return this;
    }

    /**
     * Adds the node field with its subfields.
     */
    public MailingAddressEdgeQuery selectNode(MailingAddressSelectionBlock subfieldSelector) {
        // id is written right after the opening brace, because the MailingAddressQuery constructor
        // selects it before the block runs.
        startField("node");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MailingAddressQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
