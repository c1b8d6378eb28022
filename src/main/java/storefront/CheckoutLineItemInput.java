package storefront;

import com.shopify.graphql.support.Query;

import java.io.Serializable;

/**
 * A line to put in a checkout: a variant and its quantity.
 */
public final class CheckoutLineItemInput implements Serializable {
    private int quantity;

    private com.shopify.graphql.support.ID variantId;

    public CheckoutLineItemInput(int quantity, com.shopify.graphql.support.ID variantId) {
        this.quantity = quantity;
        this.variantId = variantId;
    }

    public int getQuantity() {
        return quantity;
    }

    public CheckoutLineItemInput setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public com.shopify.graphql.support.ID getVariantId() {
        return variantId;
    }

    public CheckoutLineItemInput setVariantId(com.shopify.graphql.support.ID variantId) {
        this.variantId = variantId;
        return this;
    }

    /**
     * Writes the input as a GraphQL object literal: required fields always, the others only
     * when set (a field set to null is written as null), separated by commas.
     */
    public void appendTo(StringBuilder _queryBuilder) {
        // separator starts empty so the first field has no leading comma; quantity 2 gives
        // {quantity:2,variantId: then the quoted id, then }.
        String separator = "";
        _queryBuilder.append('{');

        _queryBuilder.append(separator);
        separator = ",";
        _queryBuilder.append("quantity:");
        // quantity is written as a bare int; zero and negative values are not checked.
        _queryBuilder.append(quantity);

        _queryBuilder.append(separator);
        separator = ",";
        _queryBuilder.append("variantId:");
        // variantId has no null check: a null one throws NullPointerException from toString after
        // the opening brace is written, leaving the builder half filled.
        Query.appendQuotedString(_queryBuilder, variantId.toString());

        _queryBuilder.append('}');
    }
}
