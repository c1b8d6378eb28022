package storefront;

import com.shopify.graphql.support.Arguments;
import com.shopify.graphql.support.Query;

/**
 * Query builder of the Customer type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class CustomerQuery extends com.shopify.graphql.support.Query<CustomerQuery> {
    public CustomerQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the addresses field with its arguments and subfields.
     */
    public CustomerQuery selectAddresses(AddressesArgumentsBlock argsBlock, MailingAddressConnectionSelectionBlock subfieldSelector) {
        startField("addresses");

        AddressesArguments argBuilder = new AddressesArguments(_queryBuilder);
        // The block may set any subset of arguments. Setters given null write nothing at all.
        argsBlock.apply(argBuilder);
        // Arguments.end adds the closing parenthesis only when at least one argument was written.
        Arguments.end(argBuilder);

        // The subfield braces follow the argument list, giving for example
        // addresses(first:10){...}.
        _queryBuilder.append('{');
        subfieldSelector.apply(new MailingAddressConnectionQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the defaultAddress field with its subfields.
     */
    public CustomerQuery selectDefaultAddress(MailingAddressSelectionBlock subfieldSelector) {
        startField("defaultAddress");

        _queryBuilder.append('{');
        subfieldSelector.apply(new MailingAddressQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public CustomerQuery selectEmail() {
        startField("email");

        return this;
    }

    public CustomerQuery selectFirstName() {
        startField("firstName");

        return this;
    }

    public CustomerQuery selectId() {
        startField("id");

        return this;
    }

    public CustomerQuery selectLastName() {
        startField("lastName");

        return this;
    }

    /**
     * Adds the orders field with its arguments and subfields.
     */
    public CustomerQuery selectOrders(OrdersArgumentsBlock argsBlock, OrderConnectionSelectionBlock subfieldSelector) {
        startField("orders");

        OrdersArguments argBuilder = new OrdersArguments(_queryBuilder);
        argsBlock.apply(argBuilder);
        // Arguments.end adds the closing parenthesis only when at least one argument was written.
        Arguments.end(argBuilder);

        _queryBuilder.append('{');
        subfieldSelector.apply(new OrderConnectionQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    public CustomerQuery selectPhone() {
        startField("phone");

        return this;
    }

    public interface AddressesArgumentsBlock {
        /**
         * Callback that sets the arguments of addresses before its subfields are written.
         */
        void apply(CustomerQuery.AddressesArguments argumentBuilder);
    }

    /**
     * Arguments of the addresses field.
     */
    public class AddressesArguments extends Arguments {
        /**
         * This is an inner class, so it needs an enclosing CustomerQuery. The setters write to
         * that query's builder.
         */
        public AddressesArguments(StringBuilder _queryBuilder) {
            super(_queryBuilder, true);
        }

        /**
         * Sets the "first" argument; a null value is left out.
         */
        public AddressesArguments setFirst(Integer value) {
            // Null means the argument is left out; an explicit null for first cannot be sent.
            if (value != null) {
                startArgument("first");
                // This writes to the outer query's builder, which selectAddresses also passed to
                // the constructor. The number is written unquoted, so 10 becomes 10.
                CustomerQuery.this._queryBuilder.append(value);
            }
            return this;
        }

        /**
         * Sets the "after" argument; a null value is left out.
         */
        public AddressesArguments setAfter(String value) {
            if (value != null) {
                startArgument("after");
                // The cursor is quoted and escaped by appendQuotedString, unlike the numeric
                // first.
                Query.appendQuotedString(CustomerQuery.this._queryBuilder, value);
            }
            return this;
        }
    }

    public interface OrdersArgumentsBlock {
        void apply(CustomerQuery.OrdersArguments argumentBuilder);
    }

    /**
     * Arguments of the orders field.
     */
    public class OrdersArguments extends Arguments {
        public OrdersArguments(StringBuilder _queryBuilder) {
            super(_queryBuilder, true);
        }

        /**
         * Sets the "reverse" argument; a null value is left out.
         */
        public OrdersArguments setReverse(Boolean value) {
            if (value != null) {
                startArgument("reverse");
                // The value is appended unquoted as true or false.
                CustomerQuery.this._queryBuilder.append(value);
            }
            return this;
        }

        /**
         * Sets the "first" argument; a null value is left out.
         */
        public OrdersArguments setFirst(Integer value) {
            if (value != null) {
                startArgument("first");
                CustomerQuery.this._queryBuilder.append(value);
            }
            return this;
        }
    }
}
