package app.shopify.api;

public final class CollectionQuery implements e.v.a.t5 {
    public static final CollectionQuery INSTANCE = new CollectionQuery();

    @Override
    public final void a(e.v.a.s5 query) {
        // query.startInlineFragment leaves a block open. The trailing '}' closes it, so every field
        // must be added before that line.
        query.startInlineFragment("Collection");
        e.v.a.g2 collectionQuery = new e.v.a.g2(query._queryBuilder);
        collectionQuery.startField("title");
        collectionQuery.d(MediaIdQuery.INSTANCE);
        query._queryBuilder.append('}');
    }
}
