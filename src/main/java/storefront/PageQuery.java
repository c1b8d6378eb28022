package storefront;

/**
 * Query builder of the Page type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class PageQuery extends com.shopify.graphql.support.Query<PageQuery> {
    /**
     * Every select writes into the builder passed in. There is no selectId; id always comes from
     * this constructor.
     */
    public PageQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        // id is selected as soon as the query is created, before any other selection.
        startField("id");
    }

    public PageQuery selectBody() {
        startField("body");

        return this;
    }

    public PageQuery selectHandle() {
        startField("handle");

        return this;
    }

    public PageQuery selectTitle() {
        startField("title");

        return this;
    }

    public PageQuery selectUrl() {
        startField("url");

        return this;
    }
}
