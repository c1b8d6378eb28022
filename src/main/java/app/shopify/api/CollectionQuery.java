package app.shopify.api;

public final class CollectionQuery implements e.v.a.t5 {
    public static final CollectionQuery INSTANCE = new CollectionQuery();

    @Override
    public final void a(e.v.a.s5 query) {
        // query.c leaves a block open. The trailing '}' closes it, so every field must be added
        // before that line.
        query.c("Collection");
        e.v.a.g2 collectionQuery = new e.v.a.g2(query.a);
        collectionQuery.b("title");
        collectionQuery.d(MediaIdQuery.INSTANCE);
        query.a.append('}');
    }
}
