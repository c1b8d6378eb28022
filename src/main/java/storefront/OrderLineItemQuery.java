package storefront;

/**
 * Query builder of the OrderLineItem type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class OrderLineItemQuery extends com.shopify.graphql.support.Query<OrderLineItemQuery> {
    public OrderLineItemQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);
    }

    /**
     * quantity and title are scalars and take no braces.
     */
    public OrderLineItemQuery selectQuantity() {
        startField("quantity");

        return this;
    }

    public OrderLineItemQuery selectTitle() {
        startField("title");

        return this;
    }

    /**
     * Adds the variant field with its subfields.
     */
    public OrderLineItemQuery selectVariant(ProductVariantSelectionBlock subfieldSelector) {
        // variant needs a subselection; the block fills it through a ProductVariantQuery on the
        // same builder, closed right after apply.
        startField("variant");

        _queryBuilder.append('{');
        subfieldSelector.apply(new ProductVariantQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
