package app.shopify.model;

import storefront.ProductCollectionSortKeys;

/**
 * The order of a collection's products: a sort key and whether it is reversed.
 */
public class SortOption {

    public final ProductCollectionSortKeys sortKey;
    public final boolean reverse;

    public SortOption(ProductCollectionSortKeys sortKey, boolean reverse) {
        this.sortKey = sortKey;
        this.reverse = reverse;
    }
}
