package app.shopify.api;

/**
 * Writes inline selections for the two discount application types, each with its own MoneyV2 and
 * percentage value branches.
 */
public final class DiscountFragment
{
    public static final DiscountFragment INSTANCE;
    
    static {
        INSTANCE = new DiscountFragment();
    }
    
    public final void writeDiscountFragment(final e.v.a.v3 typenameQuery) {
        typenameQuery.startInlineFragment("DiscountCodeApplication");
        final com.shopify.graphql.support.Query payloadSelectionBlock = new e.v.a.z3(typenameQuery._queryBuilder);
        payloadSelectionBlock.startField("applicable");
        payloadSelectionBlock.startField("targetType");
        payloadSelectionBlock.startField("targetSelection");
        payloadSelectionBlock.startField("allocationMethod");
        payloadSelectionBlock.startField("value");
        // This brace opens the sub-selection of "value"; it is closed at the matching append
        // below, before the enclosing typename block is closed.
        payloadSelectionBlock._queryBuilder.append('{');
        final com.shopify.graphql.support.Query valueQuery = new e.v.a.p6(payloadSelectionBlock._queryBuilder);
        valueQuery.startInlineFragment("PricingPercentageValue");
        // Each startInlineFragment(...) call opens a typed block that the following '}' closes, so
        // every startInlineFragment must be matched by exactly one '}'.
        valueQuery._queryBuilder.append("percentage");
        valueQuery._queryBuilder.append('}');
        valueQuery.startInlineFragment("MoneyV2");
        final StringBuilder moneyBuilder = valueQuery._queryBuilder;
        moneyBuilder.append("currencyCode");
        moneyBuilder.append(',');
        moneyBuilder.append("amount");
        valueQuery._queryBuilder.append('}');
        payloadSelectionBlock._queryBuilder.append('}');
        typenameQuery._queryBuilder.append('}');
        // The automatic branch lists the MoneyV2 fields as amount then currencyCode, the reverse
        // of the code branch; both orders select the same fields.
        typenameQuery.startInlineFragment("AutomaticDiscountApplication");
        final com.shopify.graphql.support.Query automaticQuery = new e.v.a.z(typenameQuery._queryBuilder);
        automaticQuery.startField("title");
        automaticQuery.startField("targetType");
        automaticQuery.startField("targetSelection");
        automaticQuery.startField("allocationMethod");
        automaticQuery.startField("value");
        automaticQuery._queryBuilder.append('{');
        final com.shopify.graphql.support.Query automaticValueQuery = new e.v.a.p6(automaticQuery._queryBuilder);
        automaticValueQuery.startInlineFragment("MoneyV2");
        final StringBuilder automaticMoneyBuilder = automaticValueQuery._queryBuilder;
        automaticMoneyBuilder.append("amount");
        automaticMoneyBuilder.append(',');
        automaticMoneyBuilder.append("currencyCode");
        automaticValueQuery._queryBuilder.append('}');
        automaticValueQuery.startInlineFragment("PricingPercentageValue");
        automaticValueQuery._queryBuilder.append("percentage");
        automaticValueQuery._queryBuilder.append('}');
        automaticQuery._queryBuilder.append('}');
        typenameQuery._queryBuilder.append('}');
    }
}
