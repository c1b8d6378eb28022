package app.util;

import com.belrito.BelritoApplication;

import java.util.List;

import storefront.AppliedGiftCard;

/** What the checkout's applied gift cards take off its total. */
public final class CheckoutUtils {

    private CheckoutUtils() {
    }

    public static void applyGiftCards(List<AppliedGiftCard> giftCards) {
        double total = 0;
        for (AppliedGiftCard giftCard : giftCards) {
            total += giftCard.getAmountUsedV2().getAmount().doubleValue();
        }
        BelritoApplication.instance.giftCardTotal = total;
        BelritoApplication.instance.giftCardApplied = !giftCards.isEmpty();
    }
}
