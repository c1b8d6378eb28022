/*
 * Writes the text of a GraphQL mutation request into one StringBuilder shared with the nested
 * payload query builders. Each select method appends a mutation field, its arguments as GraphQL
 * literals, then a brace block that a caller-supplied selection block fills through a payload
 * query built on the same builder. Because every builder appends to that one StringBuilder, calls
 * must come in the order the text should read, and toString returns everything written so far.
 * Scalar and ID arguments go through Query.appendQuotedString, while input objects write their own
 * literals through appendTo.
 */
package storefront;

import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;
import java.util.List;

/**
 * Query builder of the mutation root. Writes nothing itself: callers start the text with "mutation{" and close it.
 */
@SuppressWarnings("unused")
public class MutationQuery extends com.shopify.graphql.support.Query<MutationQuery> {
    public MutationQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * Adds the checkoutCreate mutation: checkoutCreate(input:{...}){...}.
     */
    public MutationQuery selectCheckoutCreate(CheckoutCreateInput input, CheckoutPayloadSelectionBlock subfieldSelector) {
        // The argument list is appended right after startField and before the brace block, the
        // order GraphQL requires for field(args){selection}.
        startField("checkoutCreate");

        _queryBuilder.append("(input:");
        // The input object writes its own literal; a null input throws NullPointerException here,
        // after the field name and "(input:" are already in the builder, leaving the shared text
        // half written.
        input.appendTo(_queryBuilder);
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        // The selection block must write all its fields during apply: the closing brace is
        // appended as soon as it returns, so anything written later through the same builder lands
        // outside this block.
        subfieldSelector.apply(new CheckoutPayloadQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the checkoutGiftCardRemoveV2 mutation: checkoutGiftCardRemoveV2(appliedGiftCardId:"...",checkoutId:"..."){...}.
     */
    public MutationQuery selectCheckoutGiftCardRemoveV2(ID appliedGiftCardId, ID checkoutId, CheckoutPayloadSelectionBlock subfieldSelector) {
        startField("checkoutGiftCardRemoveV2");

        _queryBuilder.append("(appliedGiftCardId:");
        // Each ID is written through toString as a quoted string; with ID values whose text is G
        // and C the arguments read (appliedGiftCardId:"G",checkoutId:"C").
        Query.appendQuotedString(_queryBuilder, appliedGiftCardId.toString());
        _queryBuilder.append(",checkoutId:");
        Query.appendQuotedString(_queryBuilder, checkoutId.toString());
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        subfieldSelector.apply(new CheckoutPayloadQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the checkoutDiscountCodeApplyV2 mutation: checkoutDiscountCodeApplyV2(discountCode:"...",checkoutId:"..."){...}.
     */
    public MutationQuery selectCheckoutDiscountCodeApplyV2(String discountCode, ID checkoutId, CheckoutPayloadSelectionBlock subfieldSelector) {
        startField("checkoutDiscountCodeApplyV2");

        // GraphQL arguments are matched by name, so the order written here, discountCode before
        // checkoutId, need not follow the schema's order.
        _queryBuilder.append("(discountCode:");
        Query.appendQuotedString(_queryBuilder, discountCode);
        _queryBuilder.append(",checkoutId:");
        Query.appendQuotedString(_queryBuilder, checkoutId.toString());
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        subfieldSelector.apply(new CheckoutPayloadQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the checkoutGiftCardsAppend mutation: checkoutGiftCardsAppend(giftCardCodes:["A","B"],checkoutId:"..."){...}.
     */
    public MutationQuery selectCheckoutGiftCardsAppend(List<String> giftCardCodes, ID checkoutId, CheckoutPayloadSelectionBlock subfieldSelector) {
        startField("checkoutGiftCardsAppend");

        _queryBuilder.append("(giftCardCodes:");
        _queryBuilder.append('[');
        // The separator starts empty and becomes a comma after the first item, so codes A and B
        // give ["A","B"] and an empty list gives [].
        String separator = "";
        for (String item : giftCardCodes) {
            _queryBuilder.append(separator);
            // A null code throws NullPointerException on toString, partway through the list.
            Query.appendQuotedString(_queryBuilder, item.toString());
            separator = ",";
        }
        _queryBuilder.append(']');
        _queryBuilder.append(",checkoutId:");
        Query.appendQuotedString(_queryBuilder, checkoutId.toString());
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        subfieldSelector.apply(new CheckoutPayloadQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the checkoutLineItemsReplace mutation: checkoutLineItemsReplace(lineItems:[{...},{...}],checkoutId:"..."){...}.
     */
    public MutationQuery selectCheckoutLineItemsReplace(List<CheckoutLineItemInput> lineItems, ID checkoutId, CheckoutPayloadSelectionBlock subfieldSelector) {
        startField("checkoutLineItemsReplace");

        _queryBuilder.append("(lineItems:");
        _queryBuilder.append('[');
        String separator = "";
        for (CheckoutLineItemInput item : lineItems) {
            _queryBuilder.append(separator);
            // Each line item writes its own object literal, so two items give [{...},{...}]; the
            // comma logic is the same as for gift card codes.
            item.appendTo(_queryBuilder);
            separator = ",";
        }
        _queryBuilder.append(']');
        _queryBuilder.append(",checkoutId:");
        Query.appendQuotedString(_queryBuilder, checkoutId.toString());
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        subfieldSelector.apply(new CheckoutPayloadQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the customerAccessTokenCreate mutation: customerAccessTokenCreate(input:{email:"...",password:"..."}){...}.
     */
    public MutationQuery selectCustomerAccessTokenCreate(CustomerAccessTokenCreateInput input, CustomerAccessTokenPayloadSelectionBlock subfieldSelector) {
        startField("customerAccessTokenCreate");

        _queryBuilder.append("(input:");
        input.appendTo(_queryBuilder);
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        // The block fills a CustomerAccessTokenPayloadQuery, matching the
        // CustomerAccessTokenPayload that Mutation builds from this key's answer.
        subfieldSelector.apply(new CustomerAccessTokenPayloadQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the customerCreate mutation: customerCreate(input:{...}){...}.
     */
    public MutationQuery selectCustomerCreate(CustomerCreateInput input, CustomerPayloadSelectionBlock subfieldSelector) {
        startField("customerCreate");

        _queryBuilder.append("(input:");
        input.appendTo(_queryBuilder);
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        // customerCreate, customerRecover and the three address mutations all select into
        // CustomerPayloadQuery, the counterpart of the CustomerPayload that Mutation parses for
        // each of them.
        subfieldSelector.apply(new CustomerPayloadQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the customerRecover mutation: customerRecover(email:"..."){...}.
     */
    public MutationQuery selectCustomerRecover(String email, CustomerPayloadSelectionBlock subfieldSelector) {
        startField("customerRecover");

        _queryBuilder.append("(email:");
        // email is the only argument, so no comma is written before the closing parenthesis.
        Query.appendQuotedString(_queryBuilder, email);
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        subfieldSelector.apply(new CustomerPayloadQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the customerAddressCreate mutation: customerAddressCreate(customerAccessToken:"...",address:{...}){...}.
     */
    public MutationQuery selectCustomerAddressCreate(String customerAccessToken, MailingAddressInput address, CustomerPayloadSelectionBlock subfieldSelector) {
        startField("customerAddressCreate");

        _queryBuilder.append("(customerAccessToken:");
        // customerAccessToken is already a String; its toString call throws NullPointerException
        // when the token is null.
        Query.appendQuotedString(_queryBuilder, customerAccessToken.toString());
        _queryBuilder.append(",address:");
        // The comma before address is written here by hand; the address object's own appendTo
        // supplies its braces.
        address.appendTo(_queryBuilder);
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        subfieldSelector.apply(new CustomerPayloadQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the customerAddressDelete mutation: customerAddressDelete(id:"...",customerAccessToken:"..."){...}.
     */
    public MutationQuery selectCustomerAddressDelete(ID id, String customerAccessToken, CustomerPayloadSelectionBlock subfieldSelector) {
        startField("customerAddressDelete");

        _queryBuilder.append("(id:");
        Query.appendQuotedString(_queryBuilder, id.toString());
        _queryBuilder.append(",customerAccessToken:");
        Query.appendQuotedString(_queryBuilder, customerAccessToken.toString());
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        subfieldSelector.apply(new CustomerPayloadQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the customerAddressUpdate mutation: customerAddressUpdate(customerAccessToken:"...",id:"...",address:{...}){...}.
     */
    public MutationQuery selectCustomerAddressUpdate(String customerAccessToken, ID id, MailingAddressInput address, CustomerPayloadSelectionBlock subfieldSelector) {
        startField("customerAddressUpdate");

        _queryBuilder.append("(customerAccessToken:");
        Query.appendQuotedString(_queryBuilder, customerAccessToken.toString());
        _queryBuilder.append(",id:");
        Query.appendQuotedString(_queryBuilder, id.toString());
        _queryBuilder.append(",address:");
        address.appendTo(_queryBuilder);
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        subfieldSelector.apply(new CustomerPayloadQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the checkoutShippingAddressUpdateV2 mutation: checkoutShippingAddressUpdateV2(shippingAddress:{...},checkoutId:"..."){...}.
     */
    public MutationQuery selectCheckoutShippingAddressUpdateV2(MailingAddressInput shippingAddress, ID checkoutId, CheckoutPayloadSelectionBlock subfieldSelector) {
        startField("checkoutShippingAddressUpdateV2");

        _queryBuilder.append("(shippingAddress:");
        shippingAddress.appendTo(_queryBuilder);
        _queryBuilder.append(",checkoutId:");
        Query.appendQuotedString(_queryBuilder, checkoutId.toString());
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        // As in every method here, the payload block opens only after the closing parenthesis of
        // the arguments.
        subfieldSelector.apply(new CheckoutPayloadQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the checkoutShippingLineUpdate mutation: checkoutShippingLineUpdate(checkoutId:"...",shippingRateHandle:"..."){...}.
     */
    public MutationQuery selectCheckoutShippingLineUpdate(ID checkoutId, String shippingRateHandle, CheckoutPayloadSelectionBlock subfieldSelector) {
        startField("checkoutShippingLineUpdate");

        _queryBuilder.append("(checkoutId:");
        Query.appendQuotedString(_queryBuilder, checkoutId.toString());
        _queryBuilder.append(",shippingRateHandle:");
        Query.appendQuotedString(_queryBuilder, shippingRateHandle);
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        subfieldSelector.apply(new CheckoutPayloadQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds the checkoutCompleteWithCreditCardV2 mutation: checkoutCompleteWithCreditCardV2(checkoutId:"...",payment:{...}){...}.
     */
    public MutationQuery selectCheckoutCompleteWithCreditCardV2(ID checkoutId, CreditCardPaymentInputV2 payment, CheckoutPayloadSelectionBlock subfieldSelector) {
        startField("checkoutCompleteWithCreditCardV2");

        _queryBuilder.append("(checkoutId:");
        Query.appendQuotedString(_queryBuilder, checkoutId.toString());
        _queryBuilder.append(",payment:");
        // The payment object writes its own literal through CreditCardPaymentInputV2.appendTo, so
        // which payment fields appear is decided by that class.
        payment.appendTo(_queryBuilder);
        _queryBuilder.append(')');

        _queryBuilder.append('{');
        subfieldSelector.apply(new CheckoutPayloadQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * The text written so far into the shared builder (the request body's query).
     */
    @Override
    public String toString() {
        // Returns the whole shared buffer, not only what this object's select calls wrote; the
        // mutation's closing brace is present only if the caller has already appended it.
        return _queryBuilder.toString();
    }
}
