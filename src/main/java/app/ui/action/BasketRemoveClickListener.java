/*
 * Removes a basket row on click by passing its position to the basket activity's removeItem, and
 * ignores clicks while the adapter's progress layout is visible. The position is fixed when the
 * listener is created, so it names the row index at bind time.
 */
package app.ui.action;

import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter;

import app.model.ItemVariant;

public final class BasketRemoveClickListener implements View.OnClickListener {
    public final CommonBasketAdapter adapter;
    public final ItemVariant item;
    public final int position;

    public BasketRemoveClickListener(CommonBasketAdapter adapter, int position, ItemVariant item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.progressLayout == null || adapter.progressLayout.getVisibility() != View.VISIBLE) {
            item.getId();
            ((CommonBasketActivity)adapter.context).removeItem(position);
        }
    }
}
