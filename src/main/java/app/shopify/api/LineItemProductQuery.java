package app.shopify.api;

import java.util.ArrayList;

/**
 * Every field is appended in order into one shared builder.
 */
public final class LineItemProductQuery implements storefront.ProductVariantSelectionBlock {
    public final ArrayList items;

    public LineItemProductQuery(ArrayList items) {
        this.items = items;
    }

    public void apply(storefront.ProductVariantQuery query) {
        query.selectRequiresShipping().selectTitle();
        query.selectAvailableForSale().selectQuantityAvailable().selectSelectedOptions(option -> option.selectName().selectValue());

        ArrayList items = this.items;
        // The captured items list is handed to CheckoutFieldsCallback.
        query.selectPresentmentPrices(new CheckoutFieldsCallback(items), ProductVariantPriceQuery.INSTANCE);

        query.selectProduct(product -> product.selectTitle());

        query.selectPriceV2(money -> money.selectAmount().selectCurrencyCode());

        query.selectCompareAtPriceV2(money -> money.selectAmount().selectCurrencyCode());

        query.selectImage(ImageSrcQuery.INSTANCE);
    }
}
