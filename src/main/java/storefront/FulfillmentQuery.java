package storefront;

import com.shopify.graphql.support.Arguments;

/**
 * Query builder of the Fulfillment type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class FulfillmentQuery extends com.shopify.graphql.support.Query<FulfillmentQuery> {
    public FulfillmentQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the trackingInfo field with its arguments and subfields.
     */
    public FulfillmentQuery selectTrackingInfo(TrackingInfoArgumentsBlock argsBlock, FulfillmentTrackingInfoSelectionBlock subfieldSelector) {
        // trackingInfo takes arguments, so they are written after the name and before the subfield
        // braces.
        startField("trackingInfo");

        TrackingInfoArguments argBuilder = new TrackingInfoArguments(_queryBuilder);
        // argsBlock may set no argument, which leaves the bare field name.
        argsBlock.apply(argBuilder);
        // Arguments.end adds the closing parenthesis only when at least one argument was written.
        Arguments.end(argBuilder);

        _queryBuilder.append('{');
        subfieldSelector.apply(new FulfillmentTrackingInfoQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public interface TrackingInfoArgumentsBlock {
        void apply(FulfillmentQuery.TrackingInfoArguments argumentBuilder);
    }

    /**
     * Arguments of the trackingInfo field.
     */
    public class TrackingInfoArguments extends Arguments {
        public TrackingInfoArguments(StringBuilder _queryBuilder) {
            super(_queryBuilder, true);
        }

        /**
         * Sets the "first" argument; a null value is left out.
         */
        public TrackingInfoArguments setFirst(Integer value) {
            // Writes nothing for null. For example, setFirst(5) writes the argument name, then the
            // text 5.
            if (value != null) {
                startArgument("first");
                // There is no range check, so zero or negative values are written as given. The
                // text goes to the enclosing query's builder.
                FulfillmentQuery.this._queryBuilder.append(value);
            }
            return this;
        }
    }
}
