package app.shopify.model;

/**
 * The products of one collection that a showcase row shows: how many, in which order, and the row
 * they are for.
 */
public class ShowcaseCollectionRequest {

    /**
     * Also the key of this request's products in ShowcaseAggregator.products.
     */
    public String collectionId;
    public int productCount;
    public SortOption sortOption;
    public SyncItemRecord showcaseItem;
}
