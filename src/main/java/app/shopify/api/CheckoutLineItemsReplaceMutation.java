package app.shopify.api;

import com.belrito.BelritoApplication;

import java.util.ArrayList;
import java.util.List;

import storefront.CheckoutLineItemInput;
import storefront.MutationQuery;
import storefront.MutationSelectionBlock;
import com.shopify.graphql.support.ID;

/**
 * Replaces every line item on the current application checkout with the given list. The reply
 * selects the checkout fields and any userErrors.
 */
public final class CheckoutLineItemsReplaceMutation implements MutationSelectionBlock {
    public final ArrayList<CheckoutLineItemInput> lineItems;

    public CheckoutLineItemsReplaceMutation(ArrayList<CheckoutLineItemInput> lineItems) {
        this.lineItems = lineItems;
    }

    @Override
    public final void apply(MutationQuery builder) {
        // The checkout id is read at build time, so BelritoApplication.instance.checkout must be
        // set by then.
        ID checkoutId = BelritoApplication.instance.checkout.getId();
        // An empty list sends an empty replacement.
        builder.selectCheckoutLineItemsReplace(lineItems, checkoutId, payload -> payload.selectCheckout(new CheckoutQuery())
                .selectUserErrors(error -> error.selectCode().selectField().selectMessage()));
    }

}
