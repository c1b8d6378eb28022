/*
 * Writes a checkoutCreate mutation for the given input, asking for the new checkout's fields
 * through CheckoutQuery and for each user error's code, field and message, which
 * CheckoutCreateHandler then checks.
 */
package app.shopify.api;

public final class CheckoutCreateMutation implements storefront.MutationSelectionBlock {
    public final storefront.CheckoutCreateInput input;

    public CheckoutCreateMutation(storefront.CheckoutCreateInput input) {
        this.input = input;
    }

    @Override
    public final void apply(storefront.MutationQuery writer) {
        storefront.CheckoutCreateInput checkoutCreateInput = this.input;
        writer.selectCheckoutCreate(checkoutCreateInput, payload -> payload.selectCheckout(new CheckoutQuery())
                .selectCheckoutUserErrors(error -> error.selectCode().selectField().selectMessage()));
    }
}
