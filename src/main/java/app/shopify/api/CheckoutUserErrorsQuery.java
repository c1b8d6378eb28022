/*
 * Selects the full checkout through a new CheckoutQuery, plus each checkout user error's code,
 * field and message, from a checkout payload.
 */
package app.shopify.api;

public final class CheckoutUserErrorsQuery implements storefront.CheckoutPayloadSelectionBlock {
    public static final CheckoutUserErrorsQuery INSTANCE = new CheckoutUserErrorsQuery();

    @Override
    public final void apply(storefront.CheckoutPayloadQuery query) {
        query.selectCheckout(new CheckoutQuery()).selectCheckoutUserErrors(error -> error.selectCode().selectField().selectMessage());
    }
}
