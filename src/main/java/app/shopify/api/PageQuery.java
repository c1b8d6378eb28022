package app.shopify.api;

/**
 * Builds the Page fragment with body, handle, url and title.
 */
public final class PageQuery implements e.v.a.t5 {
    public static final PageQuery INSTANCE = new PageQuery();

    @Override
    public final void a(e.v.a.s5 query) {
        query.startInlineFragment("Page");
        com.shopify.graphql.support.Query<e.v.a.j6> pageQuery = new e.v.a.j6(query._queryBuilder);
        pageQuery.startField("body");
        pageQuery.startField("handle");
        pageQuery.startField("url");
        pageQuery.startField("title");
        // Closes the fragment opened by startInlineFragment("Page").
        query._queryBuilder.append('}');
    }
}
