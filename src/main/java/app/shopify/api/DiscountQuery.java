package app.shopify.api;

/**
 * Builds the fragments for code-based and automatic discount applications.
 */
public final class DiscountQuery implements storefront.DiscountApplicationNodeSelectionBlock {
    public static final DiscountQuery INSTANCE = new DiscountQuery();

    @Override
    public final void apply(storefront.DiscountApplicationNodeQuery query) {
        // The code fragment asks for applicable; the automatic one asks for title instead.
        // value is a union, so each concrete type gets its own fragment.
        query.onDiscountCodeApplication(code -> code.selectApplicable().selectTargetType()
                .selectTargetSelection().selectAllocationMethod().selectValue(value -> value
                        .onPricingPercentageValue(percentage -> percentage.selectPercentage())
                        .onMoneyV2(money -> money.selectCurrencyCode().selectAmount())));
        // The member order differs from the code fragment, but the selected fields are the same.
        query.onAutomaticDiscountApplication(automatic -> automatic.selectTitle().selectTargetType()
                .selectTargetSelection().selectAllocationMethod().selectValue(value -> value
                        .onMoneyV2(money -> money.selectAmount().selectCurrencyCode())
                        .onPricingPercentageValue(percentage -> percentage.selectPercentage())));
    }
}
