package storefront;

@SuppressWarnings("unused")
public class OrderQuery extends com.shopify.graphql.support.Query<OrderQuery> {
    public OrderQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        // id is selected as soon as the query is created, before any other selection.
        startField("id");
    }

    public OrderQuery selectCurrencyCode() {
        startField("currencyCode");

        return this;
    }

    /**
     * Adds the discountApplications field with its arguments and subfields.
     */
    public OrderQuery selectDiscountApplications(DiscountApplicationsArgumentsBlock argsBlock, DiscountApplicationConnectionSelectionBlock subfieldSelector) {
        // Field name, then optional arguments, then a braced subfield block, in that order.
        startField("discountApplications");

        DiscountApplicationsArguments argBuilder = new DiscountApplicationsArguments(_queryBuilder);
        argsBlock.apply(argBuilder);
        // Arguments.end adds the closing parenthesis only when at least one argument was written.
        com.shopify.graphql.support.Arguments.end(argBuilder);

        _queryBuilder.append('{');
        subfieldSelector.apply(new DiscountApplicationConnectionQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the lineItems field with its arguments and subfields.
     */
    public OrderQuery selectLineItems(LineItemsArgumentsBlock argsBlock, OrderLineItemConnectionSelectionBlock subfieldSelector) {
        startField("lineItems");

        LineItemsArguments argBuilder = new LineItemsArguments(_queryBuilder);
        argsBlock.apply(argBuilder);
        com.shopify.graphql.support.Arguments.end(argBuilder);

        _queryBuilder.append('{');
        subfieldSelector.apply(new OrderLineItemConnectionQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public OrderQuery selectOrderNumber() {
        startField("orderNumber");

        return this;
    }

    public OrderQuery selectProcessedAt() {
        startField("processedAt");

        return this;
    }

    /**
     * Adds the shippingAddress field with its subfields.
     */
    public OrderQuery selectShippingAddress(MailingAddressSelectionBlock subfieldSelector) {
        startField("shippingAddress");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MailingAddressQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the successfulFulfillments field with its arguments and subfields.
     */
    public OrderQuery selectSuccessfulFulfillments(SuccessfulFulfillmentsArgumentsBlock argsBlock, FulfillmentSelectionBlock subfieldSelector) {
        startField("successfulFulfillments");

        SuccessfulFulfillmentsArguments argBuilder = new SuccessfulFulfillmentsArguments(_queryBuilder);
        argsBlock.apply(argBuilder);
        // Arguments.end adds the closing parenthesis only when at least one argument was written.
        com.shopify.graphql.support.Arguments.end(argBuilder);

        _queryBuilder.append('{');
        subfieldSelector.apply(new FulfillmentQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the totalPriceV2 field with its subfields.
     */
    public OrderQuery selectTotalPriceV2(MoneyV2SelectionBlock subfieldSelector) {
        startField("totalPriceV2");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MoneyV2Query(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public interface DiscountApplicationsArgumentsBlock {
        void apply(OrderQuery.DiscountApplicationsArguments argumentBuilder);
    }

    /**
     * Arguments of the discountApplications field.
     */
    public class DiscountApplicationsArguments extends com.shopify.graphql.support.Arguments {
        public DiscountApplicationsArguments(StringBuilder _queryBuilder) {
            super(_queryBuilder, true);
        }

        /**
         * Sets the "first" argument; a null value is left out.
         */
        public DiscountApplicationsArguments setFirst(Integer value) {
            if (value != null) {
                startArgument("first");
                // Writes straight to the outer query's builder, right after the argument name
                // startArgument adds.
                OrderQuery.this._queryBuilder.append(value);
            }
            return this;
        }
    }

    public interface LineItemsArgumentsBlock {
        void apply(OrderQuery.LineItemsArguments argumentBuilder);
    }

    /**
     * Arguments of the lineItems field.
     */
    public class LineItemsArguments extends com.shopify.graphql.support.Arguments {
        public LineItemsArguments(StringBuilder _queryBuilder) {
            super(_queryBuilder, true);
        }

        /**
         * Sets the "first" argument; a null value is left out.
         */
        public LineItemsArguments setFirst(Integer value) {
            if (value != null) {
                startArgument("first");
                OrderQuery.this._queryBuilder.append(value);
            }
            return this;
        }
    }

    public interface SuccessfulFulfillmentsArgumentsBlock {
        void apply(OrderQuery.SuccessfulFulfillmentsArguments argumentBuilder);
    }

    /**
     * Arguments of the successfulFulfillments field.
     */
    public class SuccessfulFulfillmentsArguments extends com.shopify.graphql.support.Arguments {
        public SuccessfulFulfillmentsArguments(StringBuilder _queryBuilder) {
            super(_queryBuilder, true);
        }

        /**
         * Sets the "first" argument; a null value is left out.
         */
        public SuccessfulFulfillmentsArguments setFirst(Integer value) {
            if (value != null) {
                startArgument("first");
                OrderQuery.this._queryBuilder.append(value);
            }
            return this;
        }
    }
}
