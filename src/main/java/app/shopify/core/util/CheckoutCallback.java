package app.shopify.core.util;

/** Told whether creating or changing the shop's checkout worked (the checkout is then in BelritoApplication.checkout). */
public interface CheckoutCallback {
    /**
     * Only the outcome is passed; the checkout itself is read from BelritoApplication.checkout.
     */
    void onResult(boolean success);
}
