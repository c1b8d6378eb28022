package app.shopify.api;

/**
 * Selects the image id and original source.
 */
public final class ImageFragment implements e.v.a.o4
{
    public static final ImageFragment INSTANCE;
    
    static {
        INSTANCE = new ImageFragment();
    }
    
    @Override
    public final void a(final e.v.a.n4 imageQuery) {
        imageQuery.startField("id");
        imageQuery.startField("originalSrc");
    }
}
