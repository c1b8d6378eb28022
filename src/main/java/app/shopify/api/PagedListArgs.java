package app.shopify.api;

import storefront.CheckoutQuery.LineItemsArguments;
import storefront.CheckoutQuery.LineItemsArgumentsBlock;

/**
 * Asks for up to 250 checkout line items in one page.
 */
public final class PagedListArgs implements LineItemsArgumentsBlock {
    public static final PagedListArgs INSTANCE = new PagedListArgs();

    @Override
    public final void apply(LineItemsArguments arguments) {
        // Only one page of 250 line items is asked, so a larger checkout is cut.
        arguments.setFirst(250);
    }
}
