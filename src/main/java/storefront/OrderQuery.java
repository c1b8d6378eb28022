package storefront;

@SuppressWarnings("unused")
public class OrderQuery extends e.v.b.a.f_2<OrderQuery> {
    public OrderQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        // id is selected as soon as the query is created, before any other selection.
        b("id");
    }

    /**
     * Adds the discountApplications field with its arguments and subfields.
     */
    public OrderQuery selectDiscountApplications(DiscountApplicationsArgumentsBlock argsBlock, DiscountApplicationSelector subfieldSelector) {
        // Field name, then optional arguments, then a braced subfield block, in that order.
        b("discountApplications");

        DiscountApplicationsArguments argBuilder = new DiscountApplicationsArguments(a);
        argsBlock.apply(argBuilder);
        // The closing parenthesis is added only when the flag c on the argument builder is false.
        if (!argBuilder.c) {
            argBuilder.a_4.append(')');
        }

        a.append('{');
        subfieldSelector.apply(new DiscountApplicationQuery(a));
        a.append('}');

        return this;
    }

    /**
     * Adds the lineItems field with its arguments and subfields.
     */
    public OrderQuery selectLineItems(LineItemsArgumentsBlock argsBlock, LineItemSelector subfieldSelector) {
        b("lineItems");

        LineItemsArguments argBuilder = new LineItemsArguments(a);
        argsBlock.apply(argBuilder);
        if (!argBuilder.c) {
            argBuilder.a_4.append(')');
        }

        a.append('{');
        subfieldSelector.apply(new LineItemQuery(a));
        a.append('}');

        return this;
    }

    public interface DiscountApplicationsArgumentsBlock {
        void apply(OrderQuery.DiscountApplicationsArguments argumentBuilder);
    }

    /**
     * Arguments of the discountApplications field.
     */
    public class DiscountApplicationsArguments extends e.v.b.a.b_2 {
        public DiscountApplicationsArguments(StringBuilder _queryBuilder) {
            super(_queryBuilder, true);
        }

        /**
         * Sets the "first" argument; a null value is left out.
         */
        public DiscountApplicationsArguments setFirst(Integer value) {
            if (value != null) {
                a("first");
                // Writes straight to the outer query's builder, right after the argument name a
                // adds.
                OrderQuery.this.a.append(value);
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
    public class LineItemsArguments extends e.v.b.a.b_2 {
        public LineItemsArguments(StringBuilder _queryBuilder) {
            super(_queryBuilder, true);
        }
    }
}
