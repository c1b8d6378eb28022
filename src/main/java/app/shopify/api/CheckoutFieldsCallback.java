package app.shopify.api;

import java.util.ArrayList;

/**
 * Writes the argument first: 1 and then the given field list into the cursor.
 */
public final class CheckoutFieldsCallback implements e.v.a.m7.b_2 {

    public final ArrayList fields;

    public CheckoutFieldsCallback(ArrayList fields) {
        this.fields = fields;
    }

    @Override
    public final void a(final e.v.a.m7.a cursor) {
        ArrayList fields = this.fields;
        Integer first = 1;
        // first is always 1 here, so the null check never skips the argument.
        if (first != null) {
            cursor.startArgument("first");
            cursor.this$0._queryBuilder.append(first);
        }
        cursor.b(fields);
    }
}
