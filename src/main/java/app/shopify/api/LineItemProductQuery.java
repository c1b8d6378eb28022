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
        query.b("requiresShipping");
        query.b("title");

        ArrayList items = this.items;
        // The captured items list is handed to CheckoutFieldsCallback.
        query.e(new CheckoutFieldsCallback(items), ProductVariantPriceQuery.INSTANCE);

        query.b("product");
        query.a.append('{');
        new e.v.a.b7(query.a).b("title");
        query.a.append('}');

        query.b("priceV2");
        query.a.append('{');
        query.a.append("amount").append(',').append("currencyCode");
        query.a.append('}');

        query.b("compareAtPriceV2");
        query.a.append('{');
        query.a.append("amount").append(',').append("currencyCode");
        query.a.append('}');

        query.d(ImageSrcQuery.INSTANCE);
    }
}
