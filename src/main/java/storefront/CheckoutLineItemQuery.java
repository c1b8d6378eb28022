package storefront;

/**
 * Query builder of the CheckoutLineItem type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class CheckoutLineItemQuery extends com.shopify.graphql.support.Query<CheckoutLineItemQuery> {
    public CheckoutLineItemQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        // id is selected as soon as the query is created, before any other selection.
        startField("id");
    }

    public CheckoutLineItemQuery selectQuantity() {
        startField("quantity");

        return this;
    }

    public CheckoutLineItemQuery selectTitle() {
        startField("title");

        return this;
    }

    /**
     * Adds the variant field with its subfields.
     */
    public CheckoutLineItemQuery selectVariant(ProductVariantSelectionBlock subfieldSelector) {
        startField("variant");

        _queryBuilder.append('{');
        // The nested ProductVariantQuery shares this builder, so its fields land inside the braces
        // opened just above and closed just below.
        subfieldSelector.apply(new ProductVariantQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
