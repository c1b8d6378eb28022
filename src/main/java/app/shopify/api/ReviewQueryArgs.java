package app.shopify.api;

import storefront.CollectionQuery.ProductsArguments;
import storefront.CollectionQuery.ProductsArgumentsBlock;
import storefront.ProductCollectionSortKeys;

/**
 * Writes the first, reverse and sortKey arguments for a review query.
 */
public final class ReviewQueryArgs implements ProductsArgumentsBlock {
    public final int first;
    public final boolean reverse;
    public final ProductCollectionSortKeys sortKey;

    public ReviewQueryArgs(int first, boolean reverse, ProductCollectionSortKeys sortKey) {
        this.first = first;
        this.reverse = reverse;
        this.sortKey = sortKey;
    }

    @Override
    public final void apply(ProductsArguments writer) {
        int first = this.first;
        boolean reverse = this.reverse;
        ProductCollectionSortKeys sortKey = this.sortKey;
        // Boxing a primitive never gives null, so first and reverse are always written; only
        // sortKey can be left out.
        writer.setFirst(first).setReverse(reverse).setSortKey(sortKey);
    }
}
