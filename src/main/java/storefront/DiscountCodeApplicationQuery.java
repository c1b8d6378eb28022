/*
 * Writes the selection set of a DiscountCodeApplication into the shared builder, the same one
 * DiscountApplicationNodeQuery.onDiscountCodeApplication writes to. Fields appear in the text in
 * the order the select methods are called, and each returns this so calls chain.
 */
package storefront;

/**
 * Query builder of the DiscountCodeApplication type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class DiscountCodeApplicationQuery extends com.shopify.graphql.support.Query<DiscountCodeApplicationQuery> {
    public DiscountCodeApplicationQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    public DiscountCodeApplicationQuery selectAllocationMethod() {
        startField("allocationMethod");

        return this;
    }

    public DiscountCodeApplicationQuery selectApplicable() {
        startField("applicable");

        return this;
    }

    public DiscountCodeApplicationQuery selectTargetSelection() {
        startField("targetSelection");

        return this;
    }

    public DiscountCodeApplicationQuery selectTargetType() {
        startField("targetType");

        return this;
    }

    /**
     * Adds the value field with its subfields.
     */
    public DiscountCodeApplicationQuery selectValue(PricingValueSelectionBlock subfieldSelector) {
        startField("value");

        // The braces enclose whatever PricingValueQuery adds, so the selector must finish before
        // the closing brace is written.
        _queryBuilder.append('{');
        subfieldSelector.apply(new PricingValueQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
