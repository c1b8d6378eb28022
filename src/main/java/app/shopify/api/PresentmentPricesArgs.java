package app.shopify.api;

import java.util.ArrayList;

import storefront.ProductVariantQuery.PresentmentPricesArguments;
import storefront.ProductVariantQuery.PresentmentPricesArgumentsBlock;

/**
 * Writes the argument first: 1 and then the given currency list.
 */
public final class PresentmentPricesArgs implements PresentmentPricesArgumentsBlock {

    /**
     * The list is stored and sent as given. Null or empty is not checked here.
     */
    public final ArrayList currencies;

    public PresentmentPricesArgs(ArrayList currencies) {
        this.currencies = currencies;
    }

    @Override
    public final void apply(final PresentmentPricesArguments arguments) {
        Integer first = 1;
        // first is always 1 here, so setFirst never skips the argument.
        arguments.setFirst(first).setPresentmentCurrencies(currencies);
    }
}
