package storefront;

import com.shopify.graphql.support.Arguments;
import com.shopify.graphql.support.Query;

/**
 * Query builder of the Checkout type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class CheckoutQuery extends com.shopify.graphql.support.Query<CheckoutQuery> {
    /**
     * Because id is always written first, a nested checkout selection is never empty, even if the
     * callback selects nothing.
     */
    public CheckoutQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        // id is selected as soon as the query is created, before any other selection.
        startField("id");
    }

    /**
     * Adds the appliedGiftCards field with its subfields.
     */
    public CheckoutQuery selectAppliedGiftCards(AppliedGiftCardSelectionBlock subfieldSelector) {
        startField("appliedGiftCards");

        _queryBuilder.append('{');
        subfieldSelector.apply(new AppliedGiftCardQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the availableShippingRates field with its subfields.
     */
    public CheckoutQuery selectAvailableShippingRates(AvailableShippingRatesSelectionBlock subfieldSelector) {
        startField("availableShippingRates");

        _queryBuilder.append('{');
        subfieldSelector.apply(new AvailableShippingRatesQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public CheckoutQuery selectCurrencyCode() {
        startField("currencyCode");

        return this;
    }

    /**
     * Adds the customAttributes field with its subfields.
     */
    public CheckoutQuery selectCustomAttributes(AttributeSelectionBlock subfieldSelector) {
        startField("customAttributes");

        _queryBuilder.append('{');
        subfieldSelector.apply(new AttributeQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the discountApplications field with its arguments and subfields.
     */
    public CheckoutQuery selectDiscountApplications(DiscountApplicationsArgumentsBlock argsBlock, DiscountApplicationConnectionSelectionBlock subfieldSelector) {
        startField("discountApplications");

        // The argument builder writes into the same text right after the field name, so it must
        // run before the subfield brace is opened below.
        DiscountApplicationsArguments argBuilder = new DiscountApplicationsArguments(_queryBuilder);
        // A block that sets no argument, or passes only nulls, leaves the field with no
        // parentheses.
        argsBlock.apply(argBuilder);
        // Arguments.end adds the closing parenthesis only when at least one argument was written.
        Arguments.end(argBuilder);

        _queryBuilder.append('{');
        subfieldSelector.apply(new DiscountApplicationConnectionQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public CheckoutQuery selectEmail() {
        startField("email");

        return this;
    }

    /**
     * Adds the lineItems field with its arguments and subfields.
     */
    public CheckoutQuery selectLineItems(LineItemsArgumentsBlock argsBlock, CheckoutLineItemConnectionSelectionBlock subfieldSelector) {
        startField("lineItems");

        LineItemsArguments argBuilder = new LineItemsArguments(_queryBuilder);
        // Arguments are written in the order the block calls the setters; calling a setter twice
        // writes that argument twice.
        argsBlock.apply(argBuilder);
        // Arguments.end adds the closing parenthesis only when at least one argument was written.
        Arguments.end(argBuilder);

        _queryBuilder.append('{');
        subfieldSelector.apply(new CheckoutLineItemConnectionQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the lineItemsSubtotalPrice field with its subfields.
     */
    public CheckoutQuery selectLineItemsSubtotalPrice(MoneyV2SelectionBlock subfieldSelector) {
        // The money fields all reuse MoneyV2Query, and each call opens its own brace pair, so the
        // same subfield callback can be passed to every one of them.
        startField("lineItemsSubtotalPrice");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MoneyV2Query(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public CheckoutQuery selectNote() {
        startField("note");

        return this;
    }

    /**
     * Adds the order field with its subfields.
     */
    public CheckoutQuery selectOrder(OrderSelectionBlock subfieldSelector) {
        startField("order");

        _queryBuilder.append('{');
        subfieldSelector.apply(new OrderQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public CheckoutQuery selectOrderStatusUrl() {
        startField("orderStatusUrl");

        return this;
    }

    /**
     * Adds the paymentDueV2 field with its subfields.
     */
    public CheckoutQuery selectPaymentDueV2(MoneyV2SelectionBlock subfieldSelector) {
        startField("paymentDueV2");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MoneyV2Query(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public CheckoutQuery selectReady() {
        startField("ready");

        return this;
    }

    public CheckoutQuery selectRequiresShipping() {
        startField("requiresShipping");

        return this;
    }

    /**
     * Adds the shippingAddress field with its subfields.
     */
    public CheckoutQuery selectShippingAddress(MailingAddressSelectionBlock subfieldSelector) {
        startField("shippingAddress");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MailingAddressQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the shippingLine field with its subfields.
     */
    public CheckoutQuery selectShippingLine(ShippingRateSelectionBlock subfieldSelector) {
        startField("shippingLine");

        _queryBuilder.append('{');
        subfieldSelector.apply(new ShippingRateQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the subtotalPriceV2 field with its subfields.
     */
    public CheckoutQuery selectSubtotalPriceV2(MoneyV2SelectionBlock subfieldSelector) {
        startField("subtotalPriceV2");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MoneyV2Query(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public CheckoutQuery selectTaxesIncluded() {
        startField("taxesIncluded");

        return this;
    }

    /**
     * Adds the totalPriceV2 field with its subfields.
     */
    public CheckoutQuery selectTotalPriceV2(MoneyV2SelectionBlock subfieldSelector) {
        startField("totalPriceV2");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MoneyV2Query(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the totalTaxV2 field with its subfields.
     */
    public CheckoutQuery selectTotalTaxV2(MoneyV2SelectionBlock subfieldSelector) {
        startField("totalTaxV2");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MoneyV2Query(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public CheckoutQuery selectWebUrl() {
        startField("webUrl");

        return this;
    }

    /**
     * Callback that sets the discountApplications arguments; it runs before the subfields are
     * written.
     */
    public interface DiscountApplicationsArgumentsBlock {
        void apply(CheckoutQuery.DiscountApplicationsArguments argumentBuilder);
    }

    /**
     * Arguments of the discountApplications field.
     */
    public class DiscountApplicationsArguments extends Arguments {
        public DiscountApplicationsArguments(StringBuilder _queryBuilder) {
            super(_queryBuilder, true);
        }

        /**
         * Sets the "first" argument; a null value is left out.
         */
        public DiscountApplicationsArguments setFirst(Integer value) {
            // Null means leave the argument out: nothing is written at all, not first:null.
            if (value != null) {
                startArgument("first");
                // Written bare, so setFirst(10) writes first:10; the range of the value is not
                // checked here.
                CheckoutQuery.this._queryBuilder.append(value);
            }
            return this;
        }
    }

    /**
     * Callback that sets the lineItems arguments; it runs before the subfields are written.
     */
    public interface LineItemsArgumentsBlock {
        void apply(CheckoutQuery.LineItemsArguments argumentBuilder);
    }

    /**
     * Arguments of the lineItems field.
     */
    public class LineItemsArguments extends Arguments {
        public LineItemsArguments(StringBuilder _queryBuilder) {
            super(_queryBuilder, true);
        }

        /**
         * Sets the "first" argument; a null value is left out.
         */
        public LineItemsArguments setFirst(Integer value) {
            if (value != null) {
                startArgument("first");
                // The text goes into the enclosing query's builder, which in every call above is
                // the same builder passed to this constructor.
                CheckoutQuery.this._queryBuilder.append(value);
            }
            return this;
        }

        /**
         * Sets the "after" argument; a null value is left out.
         */
        public LineItemsArguments setAfter(String value) {
            // after takes a cursor string, such as the one CheckoutLineItemEdgeQuery.selectCursor
            // asks for.
            if (value != null) {
                startArgument("after");
                // The cursor is quoted, unlike first, which is written bare.
                Query.appendQuotedString(CheckoutQuery.this._queryBuilder, value);
            }
            return this;
        }
    }
}
