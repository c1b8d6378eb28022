/*
 * Holds the optional fields of a new checkout and writes them as a GraphQL input object literal
 * into a query's text. Each field starts undefined and its setter switches it to defined, so
 * appendTo can tell a field never touched, which it leaves out, from one set to null, which it
 * writes as null. Nested inputs, such as each CheckoutLineItemInput, are written by their own
 * appendTo methods into the same StringBuilder. Setters return this so a caller can chain them
 * before calling appendTo.
 */
package storefront;

import com.shopify.graphql.support.Input;
import com.shopify.graphql.support.Query;

import java.io.Serializable;
import java.util.List;

/**
 * The fields of a new checkout; only the fields that were set are sent.
 */
public final class CheckoutCreateInput implements Serializable {
    /**
     * Starts undefined; like every field here, it is written only after its setter has been called
     * at least once.
     */
    private Input<String> email = Input.undefined();

    private Input<List<CheckoutLineItemInput>> lineItems = Input.undefined();

    private Input<MailingAddressInput> shippingAddress = Input.undefined();

    private Input<String> note = Input.undefined();

    private Input<List<AttributeInput>> customAttributes = Input.undefined();

    private Input<Boolean> allowPartialAddresses = Input.undefined();

    private Input<CurrencyCode> presentmentCurrencyCode = Input.undefined();

    /**
     * With no setter called, appendTo writes just "{}".
     */
    public CheckoutCreateInput() {
    }

    public String getEmail() {
        return email.getValue();
    }

    /**
     * Input.optional marks the field defined even when email is null; calling the setter again
     * replaces the earlier value.
     */
    public CheckoutCreateInput setEmail(String email) {
        this.email = Input.optional(email);
        return this;
    }

    public List<CheckoutLineItemInput> getLineItems() {
        return lineItems.getValue();
    }

    /**
     * An empty list is written as lineItems:[], which differs from leaving the field unset, where
     * the key is left out entirely.
     */
    public CheckoutCreateInput setLineItems(List<CheckoutLineItemInput> lineItems) {
        this.lineItems = Input.optional(lineItems);
        return this;
    }

    public MailingAddressInput getShippingAddress() {
        return shippingAddress.getValue();
    }

    public CheckoutCreateInput setShippingAddress(MailingAddressInput shippingAddress) {
        this.shippingAddress = Input.optional(shippingAddress);
        return this;
    }

    public String getNote() {
        return note.getValue();
    }

    public CheckoutCreateInput setNote(String note) {
        this.note = Input.optional(note);
        return this;
    }

    public List<AttributeInput> getCustomAttributes() {
        return customAttributes.getValue();
    }

    public CheckoutCreateInput setCustomAttributes(List<AttributeInput> customAttributes) {
        this.customAttributes = Input.optional(customAttributes);
        return this;
    }

    public Boolean getAllowPartialAddresses() {
        return allowPartialAddresses.getValue();
    }

    public CheckoutCreateInput setAllowPartialAddresses(Boolean allowPartialAddresses) {
        this.allowPartialAddresses = Input.optional(allowPartialAddresses);
        return this;
    }

    public CurrencyCode getPresentmentCurrencyCode() {
        return presentmentCurrencyCode.getValue();
    }

    public CheckoutCreateInput setPresentmentCurrencyCode(CurrencyCode presentmentCurrencyCode) {
        this.presentmentCurrencyCode = Input.optional(presentmentCurrencyCode);
        return this;
    }

    /**
     * Writes the input as a GraphQL object literal: required fields always, the others only
     * when set (a field set to null is written as null), separated by commas.
     */
    public void appendTo(StringBuilder _queryBuilder) {
        String separator = "";
        _queryBuilder.append('{');

        // Fields are written in this fixed order, not in the order the setters were called.
        if (this.email.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("email:");
            if (email.getValue() != null) {
                Query.appendQuotedString(_queryBuilder, email.getValue());
            } else {
                _queryBuilder.append("null");
            }
        }

        if (this.lineItems.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("lineItems:");
            if (lineItems.getValue() != null) {
                _queryBuilder.append('[');
                String listSeparator1 = "";
                // Each line item writes itself, e.g. quantity 2 gives
                // {quantity:2,variantId:"..."}, and listSeparator1 puts commas only between items,
                // so two items give [{...},{...}].
                for (CheckoutLineItemInput item1 : lineItems.getValue()) {
                    _queryBuilder.append(listSeparator1);
                    listSeparator1 = ",";
                    item1.appendTo(_queryBuilder);
                }
                _queryBuilder.append(']');
            } else {
                _queryBuilder.append("null");
            }
        }

        if (this.shippingAddress.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("shippingAddress:");
            if (shippingAddress.getValue() != null) {
                // The address writes its own nested object literal into the same builder.
                shippingAddress.getValue().appendTo(_queryBuilder);
            } else {
                _queryBuilder.append("null");
            }
        }

        if (this.note.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("note:");
            if (note.getValue() != null) {
                Query.appendQuotedString(_queryBuilder, note.getValue());
            } else {
                _queryBuilder.append("null");
            }
        }

        if (this.customAttributes.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("customAttributes:");
            if (customAttributes.getValue() != null) {
                _queryBuilder.append('[');
                String listSeparator1 = "";
                for (AttributeInput item1 : customAttributes.getValue()) {
                    _queryBuilder.append(listSeparator1);
                    listSeparator1 = ",";
                    item1.appendTo(_queryBuilder);
                }
                _queryBuilder.append(']');
            } else {
                _queryBuilder.append("null");
            }
        }

        if (this.allowPartialAddresses.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("allowPartialAddresses:");
            if (allowPartialAddresses.getValue() != null) {
                // Appended bare, so the Boolean becomes true or false with no quotes.
                _queryBuilder.append(allowPartialAddresses.getValue());
            } else {
                _queryBuilder.append("null");
            }
        }

        if (this.presentmentCurrencyCode.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("presentmentCurrencyCode:");
            if (presentmentCurrencyCode.getValue() != null) {
                // The enum's toString is written without quotes, as GraphQL enum values are; only
                // the string fields go through appendQuotedString, which adds the quotes.
                _queryBuilder.append(presentmentCurrencyCode.getValue().toString());
            } else {
                _queryBuilder.append("null");
            }
        }

        // Closes the brace opened at the start, so the output is a complete object literal even
        // when nothing was set.
        _queryBuilder.append('}');
    }
}
