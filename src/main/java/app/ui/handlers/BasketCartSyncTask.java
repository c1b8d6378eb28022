/*
 * Applies a map of variant id to new quantity, held in results[0], to the application-wide basket.
 * Each variant's old quantity is first saved in the adapter's previousQuantities. The adapter is
 * then pointed at the updated basket and the basket views are redrawn.
 */
package app.ui.handlers;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter;

import java.util.HashMap;

public final class BasketCartSyncTask implements Runnable {
    public final CommonBasketActivity.CartCallback owner;
    public final Object[] results;

    public BasketCartSyncTask(CommonBasketActivity.CartCallback owner, Object[] results) {
        this.owner = owner;
        this.results = results;
    }

    @Override
    public void run() {
        for (String variantId : ((HashMap<String, Integer>) results[0]).keySet()) {
            CommonBasketAdapter adapter = owner.activity.basketAdapter;
            // Every variant in the map must already be in the basket; a missing entry returns
            // null, which throws when unboxed to int.
            int quantity = (Integer) BelritoApplication.instance.getBasketItems().get(variantId);
            // remember the quantity before the update
            if (adapter.previousQuantities == null) {
                adapter.previousQuantities = new HashMap<>();
            }
            adapter.previousQuantities.put(variantId, quantity);
            BelritoApplication.instance.updateBasketItem(variantId, ((HashMap<String, Integer>) results[0]).get(variantId));
        }
        CommonBasketAdapter adapter = owner.activity.basketAdapter;
        // Set after the loop, so the adapter holds the updated quantities before
        // notifyDataSetChanged redraws it.
        adapter.quantities = BelritoApplication.instance.getBasketItems();
        adapter.notifyDataSetChanged();
        owner.activity.updateBasketViews();
    }
}
