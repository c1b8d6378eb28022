/*
 * Values are fixed at construction and written unchanged on every apply. No after cursor is set,
 * so these arguments always describe the first page of the collection.
 */
package app.shopify.api;

import storefront.CollectionQuery.ProductsArguments;
import storefront.CollectionQuery.ProductsArgumentsBlock;
import storefront.ProductCollectionSortKeys;

/**
 * Writes the first, reverse and sortKey arguments for a showcase row's collection products.
 */
public final class ShowcaseProductsArgs implements ProductsArgumentsBlock {
    public final int first;
    public final boolean reverse;
    public final ProductCollectionSortKeys sortKey;

    public ShowcaseProductsArgs(int first, boolean reverse, ProductCollectionSortKeys sortKey) {
        this.first = first;
        this.reverse = reverse;
        this.sortKey = sortKey;
    }

    @Override
    public final void apply(ProductsArguments arguments) {
        arguments.setFirst(first).setReverse(reverse).setSortKey(sortKey);
    }
}
