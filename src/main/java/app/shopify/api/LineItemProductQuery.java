package app.shopify.api;

import java.util.ArrayList;

/**
 * Every field is appended in order into one shared builder. Each '{' must get its '}' before the
 * next field, or the query string breaks.
 */
public final class LineItemProductQuery implements e.v.a.n7 {
    public final ArrayList items;

    public LineItemProductQuery(ArrayList items) {
        this.items = items;
    }

    public void a(e.v.a.m7 query) {
        query.startField("requiresShipping");
        query.startField("title");

        ArrayList items = this.items;
        // The captured items list is handed to CheckoutFieldsCallback.
        query.e(new CheckoutFieldsCallback(items), ProductVariantPriceQuery.INSTANCE);

        query.startField("product");
        query._queryBuilder.append('{');
        new e.v.a.b7(query._queryBuilder).startField("title");
        query._queryBuilder.append('}');

        query.startField("priceV2");
        query._queryBuilder.append('{');
        query._queryBuilder.append("amount").append(',').append("currencyCode");
        query._queryBuilder.append('}');

        query.startField("compareAtPriceV2");
        query._queryBuilder.append('{');
        query._queryBuilder.append("amount").append(',').append("currencyCode");
        query._queryBuilder.append('}');

        query.d(ImageSrcQuery.INSTANCE);
    }
}
