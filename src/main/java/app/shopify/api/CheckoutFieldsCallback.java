package app.shopify.api;

import java.util.ArrayList;

import storefront.ProductVariantQuery.PresentmentPricesArguments;
import storefront.ProductVariantQuery.PresentmentPricesArgumentsBlock;

/**
 * Writes the argument first: 1 and then the given field list into the cursor.
 */
public final class CheckoutFieldsCallback implements PresentmentPricesArgumentsBlock {

    public final ArrayList fields;

    public CheckoutFieldsCallback(ArrayList fields) {
        this.fields = fields;
    }

    @Override
    public final void apply(final PresentmentPricesArguments cursor) {
        ArrayList fields = this.fields;
        Integer first = 1;
        // first is always 1 here, so setFirst never skips the argument.
        cursor.setFirst(first).setPresentmentCurrencies(fields);
    }
}
