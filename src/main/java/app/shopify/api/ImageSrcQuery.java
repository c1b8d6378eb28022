package app.shopify.api;

/**
 * Selects originalSrc after the call made on the query first.
 */
public final class ImageSrcQuery implements e.v.a.o4 {
    public static final ImageSrcQuery INSTANCE = new ImageSrcQuery();

    @Override
    public final void a(e.v.a.n4 query) {
        query.d();
        query.startField("originalSrc");
    }
}
