/*
 * Handles the minus button of a basket row. It lowers that item's count by one, never below one,
 * and ignores clicks while the adapter's progress layout is visible. The new count goes into the
 * adapter's shared quantity map and is saved through the application instance. The row text is
 * then updated and the basket activity recomputes the total.
 */
package app.ui.action;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter;

public final class BasketDecrementClickListener implements View.OnClickListener {
    public final CommonBasketAdapter adapter;
    public final int position;
    public final CommonBasketAdapter.BasketHolder holder;

    public BasketDecrementClickListener(CommonBasketAdapter adapter, int position, CommonBasketAdapter.BasketHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A null progress layout counts as idle, so clicks are ignored only while that layout
        // exists and is visible.
        if (adapter.progressLayout == null || adapter.progressLayout.getVisibility() != View.VISIBLE) {
            int currentQuantity = adapter.quantities.get(adapter.items.get(position)).intValue();
            Integer quantity;
            // For example, 3 becomes 2, but a count of 1 stays 1 and nothing is saved or redrawn.
            if (currentQuantity > 1) {
                currentQuantity -= 1;
                quantity = currentQuantity;
                adapter.quantities.put(adapter.items.get(position), quantity);
                BelritoApplication.instance.saveBasket(adapter.quantities);
                holder.quantityText.setText(String.valueOf(quantity));
                ((CommonBasketActivity) adapter.context).updateTotal();
            }
        }
    }
}
