package storefront;

/**
 * Query builder of the FulfillmentTrackingInfo type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class FulfillmentTrackingInfoQuery extends com.shopify.graphql.support.Query<FulfillmentTrackingInfoQuery> {
    public FulfillmentTrackingInfoQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Both fields are scalars, so only the name is written, with no subfield braces.
     */
    public FulfillmentTrackingInfoQuery selectNumber() {
        startField("number");

        return this;
    }

    public FulfillmentTrackingInfoQuery selectUrl() {
        startField("url");

        return this;
    }
}
