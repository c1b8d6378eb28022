/*
 * Runnable that asks the basket activity to load its contents again by calling loadBasket with
 * false.
 */
package app.ui.handlers;

import com.belrito.base.activity.CommonBasketActivity;

public final class BasketReloadTask implements Runnable {
    public final CommonBasketActivity activity;

    public BasketReloadTask(CommonBasketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadBasket(false);
    }
}
