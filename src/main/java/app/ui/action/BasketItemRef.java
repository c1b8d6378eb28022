/*
 * Pairs a basket adapter with a row position, so the quantity dialog's apply listener can find the
 * row later.
 */
package app.ui.action;

import com.belrito.base.adapter.CommonBasketAdapter;

public final class BasketItemRef {
    public final CommonBasketAdapter adapter;
    public final int position;

    public BasketItemRef(CommonBasketAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
