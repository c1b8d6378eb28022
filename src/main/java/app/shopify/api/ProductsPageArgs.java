/*
 * Sets the arguments for one page of a collection's products: the page size, the after cursor to
 * continue from, and the reverse flag and sort key taken from productData.
 */
package app.shopify.api;

import app.model.ProductData;
import app.dialog.AppHelper;
import storefront.CollectionQuery.ProductsArguments;
import storefront.CollectionQuery.ProductsArgumentsBlock;
import storefront.ProductCollectionSortKeys;

public final class ProductsPageArgs implements ProductsArgumentsBlock {
    public final String after;
    public final ProductData productData;

    public ProductsPageArgs(String after, ProductData productData) {
        this.after = after;
        this.productData = productData;
    }

    @Override
    public final void apply(ProductsArguments arguments) {
        // The page size comes from AppHelper.getPageSize; a null value leaves first out.
        Integer first = AppHelper.getPageSize();
        // reverse and sortKey are read from productData on each apply, so a change there applies
        // to the next page asked for.
        arguments.setFirst(first).setAfter(after).setReverse(productData.reverse).setSortKey((ProductCollectionSortKeys) productData.sortKey);
    }
}
