/*
 * Selects the product variant fields that a cart line item needs: shipping requirement, title,
 * availability, stock and selected options. It also selects presentment prices for the captured
 * currencies, the product title, the price and compare-at price as amount plus currency code, and
 * the image through ImageSrcQuery.
 */
package app.shopify.api;

import java.util.ArrayList;

/**
 * Every field is appended in order into one shared builder.
 */
public final class LineItemProductQuery implements storefront.ProductVariantSelectionBlock {
    /**
     * The constructor keeps this reference rather than a copy, so changes made to the list after
     * construction appear in later apply calls.
     */
    public final ArrayList currencies;

    public LineItemProductQuery(ArrayList currencies) {
        this.currencies = currencies;
    }

    public void apply(storefront.ProductVariantQuery query) {
        query.selectRequiresShipping().selectTitle();
        query.selectAvailableForSale().selectQuantityAvailable().selectSelectedOptions(option -> option.selectName().selectValue());

        // The captured currency list is handed to PresentmentPricesArgs.
        query.selectPresentmentPrices(new PresentmentPricesArgs(currencies), ProductVariantPriceQuery.INSTANCE);

        query.selectProduct(product -> product.selectTitle());

        query.selectPriceV2(money -> money.selectAmount().selectCurrencyCode());

        query.selectCompareAtPriceV2(money -> money.selectAmount().selectCurrencyCode());

        query.selectImage(ImageSrcQuery.INSTANCE);
    }
}
