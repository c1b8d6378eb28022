package app.shopify.api;

/**
 * Writes a collections query that takes up to 250 items per page, optionally after a cursor, and
 * selects title and image.
 */
public final class CollectionsQuery implements storefront.QueryRootSelectionBlock
{
    public final String cursor;
    
    @Override
    public final void apply(final storefront.QueryRootQuery query) {
        // "first" is always written; the result is "collections(first:250,after:...)" when a
        // cursor is given and "collections(first:250)" when it is not.
        query.selectCollections(arguments -> arguments.setFirst(250).setAfter(cursor), connection -> connection
                .selectPageInfo(pageInfo -> pageInfo.selectHasNextPage())
                .selectEdges(edge -> edge.selectCursor().selectNode(node -> node.selectTitle().selectImage(ImageFragment.INSTANCE))));
    }
    
    public CollectionsQuery(final String cursor) {
        this.cursor = cursor;
    }
}
