/*
 * Writes a chosen quantity for one basket row into the adapter's map, saves the basket, redraws
 * the whole list and has the basket activity recompute the total. It changes adapter and view
 * state, so it has to run on the UI thread.
 */
package app.ui.action;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter;

public final class BasketQuantityUpdateRunnable implements Runnable {
    public final int position;
    public final CommonBasketAdapter adapter;
    public final int quantity;

    public BasketQuantityUpdateRunnable(CommonBasketAdapter adapter, int position, int quantity) {
        this.adapter = adapter;
        this.position = position;
        this.quantity = quantity;
    }

    @Override
    public void run() {
        adapter.quantities.put(adapter.items.get(position), quantity);
        BelritoApplication.instance.saveBasket(adapter.quantities);
        adapter.notifyDataSetChanged();
        ((CommonBasketActivity) adapter.context).updateTotal();
    }
}
