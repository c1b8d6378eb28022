/*
 * Builds the checkoutGiftCardsAppend mutation, which adds the given gift card codes to the current
 * checkout. It selects checkout user errors with their code, field and message, and the checkout
 * through CheckoutQuery.
 */
package app.shopify.api;

import com.belrito.BelritoApplication;

import java.util.ArrayList;
import java.util.List;

import storefront.MutationQuery;
import storefront.MutationSelectionBlock;
import com.shopify.graphql.support.ID;

public final class CheckoutGiftCardsAppendMutation implements MutationSelectionBlock {
    public final ArrayList<String> giftCardCodes;

    public CheckoutGiftCardsAppendMutation(ArrayList<String> giftCardCodes) {
        this.giftCardCodes = giftCardCodes;
    }

    @Override
    public final void apply(MutationQuery builder) {
        // Taken from BelritoApplication.instance.checkout at build time, so a checkout must exist
        // before apply. The codes list is passed on as given, even when empty.
        ID checkoutId = BelritoApplication.instance.checkout.getId();
        // Unlike the other checkout mutations, the errors come before the checkout in this
        // selection.
        builder.selectCheckoutGiftCardsAppend(giftCardCodes, checkoutId, payload -> payload
                .selectCheckoutUserErrors(error -> error.selectCode().selectField().selectMessage()).selectCheckout(new CheckoutQuery()));
    }

}
