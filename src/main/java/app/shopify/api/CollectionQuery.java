/*
 * For a node that is a collection, selects its title and its image through the shared MediaIdQuery
 * selection.
 */
package app.shopify.api;

public final class CollectionQuery implements storefront.NodeSelectionBlock {
    public static final CollectionQuery INSTANCE = new CollectionQuery();

    @Override
    public final void apply(storefront.NodeQuery query) {
        query.onCollection(collectionQuery -> collectionQuery.selectTitle().selectImage(MediaIdQuery.INSTANCE));
    }
}
