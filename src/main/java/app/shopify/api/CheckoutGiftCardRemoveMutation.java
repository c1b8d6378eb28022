/*
 * Builds the checkoutGiftCardRemoveV2 mutation for one gift card id. It selects the updated
 * checkout through CheckoutQuery and any checkout user errors with their code, field and message.
 */
package app.shopify.api;

import com.belrito.BelritoApplication;

import storefront.MutationQuery;
import storefront.MutationSelectionBlock;
import com.shopify.graphql.support.ID;

public final class CheckoutGiftCardRemoveMutation implements MutationSelectionBlock {
    public final ID giftCardId;

    public CheckoutGiftCardRemoveMutation(ID giftCardId) {
        this.giftCardId = giftCardId;
    }

    @Override
    public final void apply(MutationQuery builder) {
        // The checkout id is read when apply runs, so BelritoApplication.instance.checkout must
        // already be set by then.
        ID checkoutId = BelritoApplication.instance.checkout.getId();
        builder.selectCheckoutGiftCardRemoveV2(giftCardId, checkoutId, payload -> payload.selectCheckout(new CheckoutQuery())
                .selectCheckoutUserErrors(error -> error.selectCode().selectField().selectMessage()));
    }

}
