package app.shopify.api;

import app.model.ProductData;
import app.dialog.AppHelper;

/**
 * Writes the paging arguments for a products query from a cursor and the given sort options.
 */
public final class ProductsPageArgs implements e.v.a.g2.b_2 {
    public final String after;
    public final ProductData args;

    public ProductsPageArgs(String after, ProductData args) {
        this.after = after;
        this.args = args;
    }

    @Override
    public final void a(e.v.a.g2.a writer) {
        String after = this.after;
        ProductData productData = this.args;
        // The page size comes from AppHelper.getPriceDecimals; a null value leaves first out.
        Integer first = AppHelper.getPriceDecimals();
        if (first != null) {
            writer.startArgument("first");
            writer.this$0._queryBuilder.append(first);
        }
        // A null cursor starts from the first page.
        if (after != null) {
            writer.startArgument("after");
            com.shopify.graphql.support.Query.appendQuotedString(writer.this$0._queryBuilder, after);
        }
        Boolean reverse = productData.reverse;
        if (reverse != null) {
            writer.startArgument("reverse");
            writer.this$0._queryBuilder.append(reverse);
        }
        e.v.a.r6 sortKey = (e.v.a.r6)productData.sortKey;
        if (sortKey != null) {
            writer.startArgument("sortKey");
            writer.this$0._queryBuilder.append(sortKey.toString());
        }
    }
}
