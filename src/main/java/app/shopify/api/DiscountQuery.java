package app.shopify.api;

/**
 * Builds the fragments for code-based and automatic discount applications.
 */
public final class DiscountQuery {
    public static final DiscountQuery INSTANCE = new DiscountQuery();

    public final void a(e.v.a.v3 query) {
        query.startInlineFragment("DiscountCodeApplication");
        // The code fragment asks for applicable; the automatic one asks for title instead.
        com.shopify.graphql.support.Query codeQuery = new e.v.a.z3(query._queryBuilder);
        codeQuery.startField("applicable");
        codeQuery.startField("targetType");
        codeQuery.startField("targetSelection");
        codeQuery.startField("allocationMethod");
        codeQuery.startField("value");
        // value is a union, so each concrete type gets its own fragment.
        codeQuery._queryBuilder.append('{');
        com.shopify.graphql.support.Query codeValueQuery = new e.v.a.p6(codeQuery._queryBuilder);
        codeValueQuery.startInlineFragment("PricingPercentageValue");
        codeValueQuery._queryBuilder.append("percentage");
        // Each startInlineFragment(...) fragment is closed by the following '}'; the two appends
        // after that close value and the application fragment.
        codeValueQuery._queryBuilder.append('}');
        codeValueQuery.startInlineFragment("MoneyV2");
        codeValueQuery._queryBuilder.append("currencyCode").append(',').append("amount");
        codeValueQuery._queryBuilder.append('}');
        codeQuery._queryBuilder.append('}');
        query._queryBuilder.append('}');
        query.startInlineFragment("AutomaticDiscountApplication");
        com.shopify.graphql.support.Query automaticQuery = new e.v.a.z(query._queryBuilder);
        automaticQuery.startField("title");
        automaticQuery.startField("targetType");
        automaticQuery.startField("targetSelection");
        automaticQuery.startField("allocationMethod");
        automaticQuery.startField("value");
        automaticQuery._queryBuilder.append('{');
        com.shopify.graphql.support.Query automaticValueQuery = new e.v.a.p6(automaticQuery._queryBuilder);
        // The member order differs from the code fragment, but the selected fields are the same.
        automaticValueQuery.startInlineFragment("MoneyV2");
        automaticValueQuery._queryBuilder.append("amount").append(',').append("currencyCode");
        automaticValueQuery._queryBuilder.append('}');
        automaticValueQuery.startInlineFragment("PricingPercentageValue");
        automaticValueQuery._queryBuilder.append("percentage");
        automaticValueQuery._queryBuilder.append('}');
        automaticQuery._queryBuilder.append('}');
        query._queryBuilder.append('}');
    }
}
