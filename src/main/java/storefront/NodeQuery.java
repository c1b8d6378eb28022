package storefront;

/**
 * Query builder of the Node interface; inline fragments select the fields of each type.
 */
@SuppressWarnings("unused")
public class NodeQuery extends com.shopify.graphql.support.Query<NodeQuery> {
    /**
     * Writes into the caller's builder, so fragments land in the text in the order they are
     * called.
     */
    public NodeQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        // __typename is selected first: the answer is parsed by it.
        startField("__typename");
    }

    /**
     * Adds an inline fragment on Checkout: ... on Checkout{...}.
     */
    public NodeQuery onCheckout(CheckoutSelectionBlock subfieldSelector) {
        // The brace appended after apply closes the one this fragment opens; the block must do all
        // its writing inside apply.
        startInlineFragment("Checkout");
        // The nested query shares _queryBuilder, so the fields it selects fall inside this
        // fragment.
        subfieldSelector.apply(new CheckoutQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds an inline fragment on Collection: ... on Collection{...}.
     */
    public NodeQuery onCollection(CollectionSelectionBlock subfieldSelector) {
        // Same pairing as in onCheckout: open the fragment, fill it, then close it.
        startInlineFragment("Collection");
        subfieldSelector.apply(new CollectionQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds an inline fragment on Page: ... on Page{...}.
     */
    public NodeQuery onPage(PageSelectionBlock subfieldSelector) {
        startInlineFragment("Page");
        subfieldSelector.apply(new PageQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds an inline fragment on Payment: ... on Payment{...}.
     */
    public NodeQuery onPayment(PaymentSelectionBlock subfieldSelector) {
        startInlineFragment("Payment");
        subfieldSelector.apply(new PaymentQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds an inline fragment on Product: ... on Product{...}.
     */
    public NodeQuery onProduct(ProductSelectionBlock subfieldSelector) {
        startInlineFragment("Product");
        subfieldSelector.apply(new ProductQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }

    /**
     * Adds an inline fragment on ProductVariant: ... on ProductVariant{...}.
     */
    public NodeQuery onProductVariant(ProductVariantSelectionBlock subfieldSelector) {
        startInlineFragment("ProductVariant");
        subfieldSelector.apply(new ProductVariantQuery(_queryBuilder));
        _queryBuilder.append('}');

        return this;
    }
}
