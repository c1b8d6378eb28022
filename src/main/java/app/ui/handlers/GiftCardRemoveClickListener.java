/*
 * Removes one applied gift card from the checkout. The click shows the loading view, then either
 * fails at once through GiftCardRemoveCallback or sends a Storefront remove mutation whose
 * response RemoveGiftCardHandler passes on to that callback.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.shopify.graphql.support.ID;

import app.R;
import app.dialog.AppHelper;
import app.dialog.AccountManager;
import app.shopify.api.CheckoutGiftCardRemoveMutation;
import app.shopify.api.RemoveGiftCardHandler;
import com.shopify.buy3.GraphClient;
import com.shopify.buy3.MutationGraphCall;
import storefront.AppliedGiftCard;
import storefront.MutationQuery;

public final class GiftCardRemoveClickListener implements View.OnClickListener {
    public final CommonBasketActivity activity;

    /**
     * Card whose ID is sent in the mutation and given to the response handler.
     */
    public final AppliedGiftCard giftCard;

    @Override
    public final void onClick(View view) {
        CommonBasketActivity commonBasketActivity = this.activity;

        commonBasketActivity.loadingView.setVisibility(View.VISIBLE);
        ID giftCardId = giftCard.getId();
        GiftCardRemoveCallback giftCardCallback = new GiftCardRemoveCallback(commonBasketActivity);
        if (!AppHelper.isNetworkAvailable(commonBasketActivity)) {
            // With no network, the callback gets a failure whose only argument is the localized
            // no-internet message; it runs synchronously on the click thread.
            giftCardCallback.onResult(false, new Object[]{BelritoApplication.instance.getResources().getString(R.string.application_alert_message_no_internet_content)});
        } else if (BelritoApplication.instance.graphClient == null) {
            // With no client yet, the failure carries an empty argument array, so no message is
            // passed.
            giftCardCallback.onResult(false, new Object[0]);
        } else {
            GraphClient client = BelritoApplication.instance.getGraphClient();
            MutationQuery giftCardRequest = AccountManager.buildMutation(new CheckoutGiftCardRemoveMutation(giftCardId));
            MutationGraphCall call = client.mutateGraph(giftCardRequest);

            RemoveGiftCardHandler handler = new RemoveGiftCardHandler(giftCardRequest, giftCardCallback, giftCardId);
            // enqueue returns at once; the result arrives later through the handler.
            call.enqueue(handler);
        }
    }

    public GiftCardRemoveClickListener(CommonBasketActivity commonBasketActivity, AppliedGiftCard giftCard) {
        this.activity = commonBasketActivity;
        this.giftCard = giftCard;

    }
}
