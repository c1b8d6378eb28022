package app.shopify.api;

/**
 * Selects originalSrc and id for each image.
 */
public final class MediaIdQuery implements e.v.a.o4 {
    public static final MediaIdQuery INSTANCE = new MediaIdQuery();

    @Override
    public final void a(e.v.a.n4 query) {
        query.startField("originalSrc");
        query.startField("id");
    }
}
