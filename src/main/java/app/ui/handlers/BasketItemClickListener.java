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

/**
 * Removes a gift card from the checkout, showing the loading view until the callback reports.
 */
public final class BasketItemClickListener implements View.OnClickListener {
    public final CommonBasketActivity activity;

    public final e.v.a.p item;

    @Override
    public final void onClick(View view) {
        CommonBasketActivity commonBasketActivity = this.activity;
        e.v.a.p giftCard = this.item;

        commonBasketActivity.loadingView.setVisibility(View.VISIBLE);
        ID giftCardId = giftCard.getId();
        GiftCardRemoveCallback giftCardCallback = new GiftCardRemoveCallback(commonBasketActivity);
        // Without network the callback gets a no-internet message; with no graph client it gets an
        // empty argument array.
        if (!AppHelper.isNetworkAvailable(commonBasketActivity)) {
            giftCardCallback.onResult(false, new Object[]{BelritoApplication.noRecommendedView.getResources().getString(R.string.application_alert_message_no_internet_content)});
        } else if (BelritoApplication.noRecommendedView.graphClient == null) {
            giftCardCallback.onResult(false, new Object[0]);
        } else {
            e.v.a.c mClient = BelritoApplication.noRecommendedView.getGraphClient();
            e.v.a.p5 giftCardRequest = AccountManager.buildMutation(new CheckoutGiftCardRemoveMutation(giftCardId));
            e.v.a.k_2 task = mClient.b(giftCardRequest);

            // The handler receives the request, callback and card id so it can report the result
            // for this card.
            RemoveGiftCardHandler mHandler = new RemoveGiftCardHandler(giftCardRequest, giftCardCallback, giftCardId);
            ((e.v.a.q8.e_2) task).d(mHandler);
        }
    }

    public BasketItemClickListener(CommonBasketActivity commonBasketActivity, e.v.a.p giftCard) {
        this.activity = commonBasketActivity;
        this.item = giftCard;

    }
}
