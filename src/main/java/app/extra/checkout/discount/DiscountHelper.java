package app.extra.checkout.discount;

import com.belrito.BelritoApplication;

import storefront.Checkout;

/** The discount the shop applied to the checkout: the amount off its line items' subtotal. */
public final class DiscountHelper {

    private DiscountHelper() {
    }

    /**
     * Discount = line items' subtotal minus checkout subtotal, e.g. 50.00 - 42.50 = 7.50, kept as
     * a double. The applied flag is set even when the difference is zero.
     */
    public static void applyDiscounts(Checkout checkout) {
        BelritoApplication.instance.discountApplied = true;
        BelritoApplication.instance.discountAmount = checkout.getLineItemsSubtotalPrice().getAmount()
                .subtract(checkout.getSubtotalPriceV2().getAmount()).doubleValue();
    }
}
