package app.shopify.api;

public final class PageInfoQuery implements e.v.a.u6 {
    public static final PageInfoQuery INSTANCE = new PageInfoQuery();

    @Override
    public final void a(e.v.a.t6 query) {
        // Selects pageInfo's two flags, then edges with cursor and a node filled by the product
        // query.
        query.startField("pageInfo");
        query._queryBuilder.append('{');
        query._queryBuilder.append("hasNextPage").append(',').append("hasPreviousPage");
        query._queryBuilder.append('}');

        query.startField("edges");
        query._queryBuilder.append('{');
        StringBuilder builder = query._queryBuilder;
        builder.append("cursor");
        e.v.a.c7 nodeQuery = StartupManager.buildProductQuery();
        builder.append(',');
        builder.append("node");
        builder.append('{');
        e.v.a.b7 productQuery = new e.v.a.b7(builder);
        ((StartupManager.ProductNodeQuery) nodeQuery).a(productQuery);
        builder.append('}');

        query._queryBuilder.append('}');
    }
}
