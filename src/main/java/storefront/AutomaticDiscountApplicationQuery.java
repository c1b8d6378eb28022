/*
 * Builds the GraphQL selection text for an automatic discount application by appending to a
 * StringBuilder shared with the enclosing query. Each select method returns this, so calls can be
 * chained.
 */
package storefront;

/**
 * Query builder of the AutomaticDiscountApplication type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class AutomaticDiscountApplicationQuery extends com.shopify.graphql.support.Query<AutomaticDiscountApplicationQuery> {
    public AutomaticDiscountApplicationQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    public AutomaticDiscountApplicationQuery selectAllocationMethod() {
        startField("allocationMethod");

        return this;
    }

    public AutomaticDiscountApplicationQuery selectTargetSelection() {
        startField("targetSelection");

        return this;
    }

    public AutomaticDiscountApplicationQuery selectTargetType() {
        startField("targetType");

        return this;
    }

    public AutomaticDiscountApplicationQuery selectTitle() {
        startField("title");

        return this;
    }

    /**
     * Adds the value field with its subfields.
     */
    public AutomaticDiscountApplicationQuery selectValue(PricingValueSelectionBlock subfieldSelector) {
        // The field name must be started before the opening brace. The PricingValueQuery writes
        // into the same builder between the braces, so its fields end up nested under value.
        startField("value");

        _queryBuilder.append('{');
        subfieldSelector.apply(new PricingValueQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
