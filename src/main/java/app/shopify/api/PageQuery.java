package app.shopify.api;

/**
 * Builds the Page fragment with body, handle, url and title.
 */
public final class PageQuery implements e.v.a.t5 {
    public static final PageQuery INSTANCE = new PageQuery();

    @Override
    public final void a(e.v.a.s5 query) {
        query.c("Page");
        e.v.b.a.f_2<e.v.a.j6> pageQuery = new e.v.a.j6(query.a);
        pageQuery.b("body");
        pageQuery.b("handle");
        pageQuery.b("url");
        pageQuery.b("title");
        // Closes the fragment opened by c("Page").
        query.a.append('}');
    }
}
