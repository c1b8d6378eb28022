package storefront;

@SuppressWarnings("unused")
public class NodeIdQuery extends e.v.b.a.f_2<NodeIdQuery> {
    public NodeIdQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        b("id");
    }
}
