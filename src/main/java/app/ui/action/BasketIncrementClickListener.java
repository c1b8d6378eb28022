/*
 * Handles the plus button of a basket row while no progress layout is visible. It raises the
 * item's count by one with no upper limit, saves the map, updates the row text and asks the basket
 * activity to recompute the total.
 */
package app.ui.action;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter;

public final class BasketIncrementClickListener implements View.OnClickListener {
    public final CommonBasketAdapter adapter;
    public final int position;
    public final CommonBasketAdapter.BasketHolder holder;

    public BasketIncrementClickListener(CommonBasketAdapter adapter, int position, CommonBasketAdapter.BasketHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.progressLayout == null || adapter.progressLayout.getVisibility() != View.VISIBLE) {
            // The item at this position must already have an entry in the quantity map, since its
            // value is unboxed directly; for example, 2 becomes 3.
            int currentQuantity = adapter.quantities.get(adapter.items.get(position)).intValue() + 1;
            Integer quantity = currentQuantity;
            adapter.quantities.put(adapter.items.get(position), quantity);
            BelritoApplication.instance.saveBasket(adapter.quantities);
            holder.quantityText.setText(String.valueOf(quantity));
            ((CommonBasketActivity) adapter.context).updateTotal();
        }
    }
}
