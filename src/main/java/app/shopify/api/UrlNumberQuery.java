package app.shopify.api;

public final class UrlNumberQuery implements e.v.a.j4 {
    public static final UrlNumberQuery INSTANCE = new UrlNumberQuery();

    @Override
    public final void a(e.v.a.i4 query) {
        // Only url and number are selected, with no nested fields, so no braces are written.
        query.startField("url");
        query.startField("number");
    }
}
