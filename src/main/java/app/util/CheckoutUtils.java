package app.util;

import com.belrito.BelritoApplication;

import java.util.List;

import app.dialog.AccountManager;
import app.shopify.api.CheckoutQuery;
import com.shopify.graphql.support.ID;
import storefront.AppliedGiftCard;
import storefront.CreditCardPaymentInputV2;
import storefront.MutationQuery;

/** What the checkout's applied gift cards take off its total; the mutation that pays a checkout by card. */
public final class CheckoutUtils {

    private CheckoutUtils() {
    }

    /**
     * The total is recomputed from the whole list on each call, not added to. An empty list sets
     * the total to 0 and giftCardApplied to false.
     */
    public static void applyGiftCards(List<AppliedGiftCard> giftCards) {
        double total = 0;
        for (AppliedGiftCard giftCard : giftCards) {
            // The amount used is counted, not the card balance, and it is summed as a double.
            // Cards using 10.00 and 5.50 give 15.5.
            total += giftCard.getAmountUsedV2().getAmount().doubleValue();
        }
        BelritoApplication.instance.giftCardTotal = total;
        BelritoApplication.instance.giftCardApplied = !giftCards.isEmpty();
    }

    /** The checkoutCompleteWithCreditCardV2 mutation of the checkout with the card payment. */
    public static MutationQuery buildCompleteCheckoutQuery(ID checkoutId, CreditCardPaymentInputV2 payment) {
        // The checkout, its user errors and the payment's error message are selected, so failures
        // can be read from the answer.
        return AccountManager.buildMutation(mutation -> mutation.selectCheckoutCompleteWithCreditCardV2(checkoutId, payment,
                payload -> payload.selectCheckout(new CheckoutQuery())
                        .selectCheckoutUserErrors(error -> error.selectCode().selectField().selectMessage())
                        .selectPayment(paid -> paid.selectErrorMessage())));
    }
}
