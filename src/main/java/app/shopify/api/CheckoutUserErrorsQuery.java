package app.shopify.api;

public final class CheckoutUserErrorsQuery implements storefront.PayloadSelectionBlock {
    public static final CheckoutUserErrorsQuery INSTANCE = new CheckoutUserErrorsQuery();

    @Override
    public final void apply(storefront.PayloadBuilder query) {
        query.selectCheckout(new CheckoutQuery()).selectCheckoutUserErrors(error -> error.selectCode().selectField().selectMessage());
    }
}
