/*
 * Re-enables the basket's checkout and discount buttons, undoing the disabling done before a
 * discount attempt so the user can act again.
 */
package app.ui.handlers;

import com.belrito.base.activity.CommonBasketActivity;

public final class BasketDiscountResetRunnable implements Runnable {
    public final CommonBasketActivity activity;

    public BasketDiscountResetRunnable(CommonBasketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkoutButton.setEnabled(true);
        activity.discountButton.setEnabled(true);
    }
}
