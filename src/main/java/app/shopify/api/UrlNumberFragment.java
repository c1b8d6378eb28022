package app.shopify.api;

/**
 * Selects the url and number fields.
 */
public final class UrlNumberFragment implements e.v.a.j4
{
    public static final UrlNumberFragment INSTANCE;
    
    static {
        INSTANCE = new UrlNumberFragment();
    }
    
    @Override
    public final void a(final e.v.a.i4 urlQuery) {
        urlQuery.startField("url");
        urlQuery.startField("number");
    }
}
