package app.shopify.api;

/**
 * Builds the fragments for code-based and automatic discount applications.
 */
public final class DiscountQuery {
    public static final DiscountQuery INSTANCE = new DiscountQuery();

    public final void a(e.v.a.v3 query) {
        query.c("DiscountCodeApplication");
        // The code fragment asks for applicable; the automatic one asks for title instead.
        e.v.b.a.f_2 codeQuery = new e.v.a.z3(query.a);
        codeQuery.b("applicable");
        codeQuery.b("targetType");
        codeQuery.b("targetSelection");
        codeQuery.b("allocationMethod");
        codeQuery.b("value");
        // value is a union, so each concrete type gets its own fragment.
        codeQuery.a.append('{');
        e.v.b.a.f_2 codeValueQuery = new e.v.a.p6(codeQuery.a);
        codeValueQuery.c("PricingPercentageValue");
        codeValueQuery.a.append("percentage");
        // Each c(...) fragment is closed by the following '}'; the two appends after that close
        // value and the application fragment.
        codeValueQuery.a.append('}');
        codeValueQuery.c("MoneyV2");
        codeValueQuery.a.append("currencyCode").append(',').append("amount");
        codeValueQuery.a.append('}');
        codeQuery.a.append('}');
        query.a.append('}');
        query.c("AutomaticDiscountApplication");
        e.v.b.a.f_2 automaticQuery = new e.v.a.z(query.a);
        automaticQuery.b("title");
        automaticQuery.b("targetType");
        automaticQuery.b("targetSelection");
        automaticQuery.b("allocationMethod");
        automaticQuery.b("value");
        automaticQuery.a.append('{');
        e.v.b.a.f_2 automaticValueQuery = new e.v.a.p6(automaticQuery.a);
        // The member order differs from the code fragment, but the selected fields are the same.
        automaticValueQuery.c("MoneyV2");
        automaticValueQuery.a.append("amount").append(',').append("currencyCode");
        automaticValueQuery.a.append('}');
        automaticValueQuery.c("PricingPercentageValue");
        automaticValueQuery.a.append("percentage");
        automaticValueQuery.a.append('}');
        automaticQuery.a.append('}');
        query.a.append('}');
    }
}
