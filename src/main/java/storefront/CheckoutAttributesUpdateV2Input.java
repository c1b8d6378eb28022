package storefront;

import com.shopify.graphql.support.Input;
import com.shopify.graphql.support.Query;

import java.io.Serializable;
import java.util.List;

/**
 * The checkout fields changed by checkoutAttributesUpdateV2 (the note among them).
 */
public final class CheckoutAttributesUpdateV2Input implements Serializable {
    private Input<String> note = Input.undefined();

    private Input<List<AttributeInput>> customAttributes = Input.undefined();

    private Input<Boolean> allowPartialAddresses = Input.undefined();

    public CheckoutAttributesUpdateV2Input() {
    }

    public String getNote() {
        return note.getValue();
    }

    public CheckoutAttributesUpdateV2Input setNote(String note) {
        this.note = Input.optional(note);
        return this;
    }

    public List<AttributeInput> getCustomAttributes() {
        return customAttributes.getValue();
    }

    public CheckoutAttributesUpdateV2Input setCustomAttributes(List<AttributeInput> customAttributes) {
        this.customAttributes = Input.optional(customAttributes);
        return this;
    }

    public Boolean getAllowPartialAddresses() {
        return allowPartialAddresses.getValue();
    }

    public CheckoutAttributesUpdateV2Input setAllowPartialAddresses(Boolean allowPartialAddresses) {
        this.allowPartialAddresses = Input.optional(allowPartialAddresses);
        return this;
    }

    /**
     * Writes the input as a GraphQL object literal: required fields always, the others only
     * when set (a field set to null is written as null), separated by commas.
     */
    public void appendTo(StringBuilder _queryBuilder) {
        String separator = "";
        _queryBuilder.append('{');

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
                _queryBuilder.append(allowPartialAddresses.getValue());
            } else {
                _queryBuilder.append("null");
            }
        }

        _queryBuilder.append('}');
    }
}
