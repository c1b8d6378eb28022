package storefront;

/**
 * Query builder of the MailingAddressConnection type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class MailingAddressConnectionQuery extends com.shopify.graphql.support.Query<MailingAddressConnectionQuery> {
    public MailingAddressConnectionQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the edges field with its subfields.
     */
    public MailingAddressConnectionQuery selectEdges(MailingAddressEdgeSelectionBlock subfieldSelector) {
        // The edge selector writes into this builder, so it must run after the opening brace and
        // before the closing one.
        startField("edges");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MailingAddressEdgeQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
