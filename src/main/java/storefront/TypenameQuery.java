package storefront;

@SuppressWarnings("unused")
public class TypenameQuery extends e.v.b.a.f_2<TypenameQuery> {
    public TypenameQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        b("__typename");
    }
}
