package app.shopify.api;

/**
 * Writes the checkoutCreate mutation text: an input object, then the checkout and user error
 * selections.
 */
public final class CheckoutCreateMutation implements e.v.a.q5 {
    public final e.v.a.q0 input;

    public CheckoutCreateMutation(e.v.a.q0 input) {
        this.input = input;
    }

    @Override
    public final void a(e.v.a.p5 writer) {
        e.v.a.q0 checkoutCreateInput = this.input;
        writer.startField("checkoutCreate");
        writer._queryBuilder.append("(input:");
        StringBuilder buffer = writer._queryBuilder;
        buffer.append('{');
        // The separator stays empty until the first field is written, so no leading comma appears;
        // for example email and note give {email:"x",note:"y"}.
        String separator = "";
        // Each field is written only when its flag is set; a set flag with a null value writes a
        // literal null.
        if (checkoutCreateInput.a.isDefined()) {
            buffer.append(separator);
            buffer.append("email:");
            Object email = checkoutCreateInput.a.getValue();
            if (email != null) {
                // Strings go through the escaping helper, not a raw append.
                com.shopify.graphql.support.Query.appendQuotedString(buffer, (String)email);
            } else {
                buffer.append("null");
            }
            separator = ",";
        }
        if (checkoutCreateInput.b.isDefined()) {
            buffer.append(separator);
            buffer.append("lineItems:");
            if (checkoutCreateInput.b.getValue() != null) {
                buffer.append('[');
                String itemSeparator = "";
                // A comma goes between line items only, never before the first one.
                for (e.v.a.p1 lineItem : checkoutCreateInput.b.getValue()) {
                    buffer.append(itemSeparator);
                    lineItem.a(buffer);
                    itemSeparator = ",";
                }
                buffer.append(']');
            } else {
                buffer.append("null");
            }
            separator = ",";
        }
        if (checkoutCreateInput.c.isDefined()) {
            buffer.append(separator);
            buffer.append("shippingAddress:");
            Object shippingAddress = checkoutCreateInput.c.getValue();
            if (shippingAddress != null) {
                ((e.v.a.w4)shippingAddress).a(buffer);
            } else {
                buffer.append("null");
            }
            separator = ",";
        }
        if (checkoutCreateInput.d.isDefined()) {
            buffer.append(separator);
            buffer.append("note:");
            Object note = checkoutCreateInput.d.getValue();
            if (note != null) {
                com.shopify.graphql.support.Query.appendQuotedString(buffer, (String)note);
            } else {
                buffer.append("null");
            }
            separator = ",";
        }
        if (checkoutCreateInput.e_4.isDefined()) {
            buffer.append(separator);
            buffer.append("customAttributes:");
            if (checkoutCreateInput.e_4.getValue() != null) {
                buffer.append('[');
                // writing the first custom attribute aborts the whole write
                for (e.v.a.x customAttribute : checkoutCreateInput.e_4.getValue()) {
                    customAttribute.a(buffer.append(""));
                    throw null;
                }
                buffer.append(']');
            } else {
                buffer.append("null");
            }
            separator = ",";
        }
        // allowPartialAddresses is appended as is, giving true or false.
        if (checkoutCreateInput.f.isDefined()) {
            buffer.append(separator);
            buffer.append("allowPartialAddresses:");
            Object allowPartialAddresses = checkoutCreateInput.f.getValue();
            if (allowPartialAddresses != null) {
                buffer.append(allowPartialAddresses);
            } else {
                buffer.append("null");
            }
            separator = ",";
        }
        // The last field does not update the separator because nothing comes after it.
        if (checkoutCreateInput.g.isDefined()) {
            buffer.append(separator);
            buffer.append("presentmentCurrencyCode:");
            Object currencyCode = checkoutCreateInput.g.getValue();
            if (currencyCode != null) {
                buffer.append(((e.v.a.o2)currencyCode).toString());
            } else {
                buffer.append("null");
            }
        }
        // Closes the input object, then the argument list, then opens the selection set.
        buffer.append('}');
        writer._queryBuilder.append(')');
        writer._queryBuilder.append('{');
        StringBuilder selection = writer._queryBuilder;
        CheckoutSelector checkoutSelector = new CheckoutSelector();
        selection.append("checkout");
        selection.append('{');
        checkoutSelector.a(new e.v.a.v1(selection));
        selection.append('}');
        // The checkout and checkoutUserErrors selections must be separated by a comma.
        selection.append(',');
        selection.append("checkoutUserErrors");
        selection.append('{');
        selection.append("code");
        selection.append(',');
        selection.append("field");
        selection.append(',');
        selection.append("message");
        selection.append('}');
        writer._queryBuilder.append('}');
    }
}
