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
        typenameQuery.c("DiscountCodeApplication");
        final e.v.b.a.f_2 payloadSelectionBlock = new e.v.a.z3(typenameQuery.a);
        payloadSelectionBlock.b("applicable");
        payloadSelectionBlock.b("targetType");
        payloadSelectionBlock.b("targetSelection");
        payloadSelectionBlock.b("allocationMethod");
        payloadSelectionBlock.b("value");
        // This brace opens the sub-selection of "value"; it is closed at the matching append
        // below, before the enclosing typename block is closed.
        payloadSelectionBlock.a.append('{');
        final e.v.b.a.f_2 valueQuery = new e.v.a.p6(payloadSelectionBlock.a);
        valueQuery.c("PricingPercentageValue");
        // Each c(...) call opens a typed block that the following '}' closes, so every c must be
        // matched by exactly one '}'.
        valueQuery.a.append("percentage");
        valueQuery.a.append('}');
        valueQuery.c("MoneyV2");
        final StringBuilder moneyBuilder = valueQuery.a;
        moneyBuilder.append("currencyCode");
        moneyBuilder.append(',');
        moneyBuilder.append("amount");
        valueQuery.a.append('}');
        payloadSelectionBlock.a.append('}');
        typenameQuery.a.append('}');
        // The automatic branch lists the MoneyV2 fields as amount then currencyCode, the reverse
        // of the code branch; both orders select the same fields.
        typenameQuery.c("AutomaticDiscountApplication");
        final e.v.b.a.f_2 automaticQuery = new e.v.a.z(typenameQuery.a);
        automaticQuery.b("title");
        automaticQuery.b("targetType");
        automaticQuery.b("targetSelection");
        automaticQuery.b("allocationMethod");
        automaticQuery.b("value");
        automaticQuery.a.append('{');
        final e.v.b.a.f_2 automaticValueQuery = new e.v.a.p6(automaticQuery.a);
        automaticValueQuery.c("MoneyV2");
        final StringBuilder automaticMoneyBuilder = automaticValueQuery.a;
        automaticMoneyBuilder.append("amount");
        automaticMoneyBuilder.append(',');
        automaticMoneyBuilder.append("currencyCode");
        automaticValueQuery.a.append('}');
        automaticValueQuery.c("PricingPercentageValue");
        automaticValueQuery.a.append("percentage");
        automaticValueQuery.a.append('}');
        automaticQuery.a.append('}');
        typenameQuery.a.append('}');
    }
}
