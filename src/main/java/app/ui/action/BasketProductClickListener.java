/*
 * Opens the product detail screen for a basket row when it is tapped, unless the adapter's
 * progress layout is visible. The row's variant id is mapped to its product through
 * AccountManager, and when no product matches, the tap does nothing.
 */
package app.ui.action;

import android.content.Intent;
import android.view.View;

import com.belrito.base.adapter.CommonBasketAdapter;

import app.dialog.AppHelper;
import app.dialog.AccountManager;
import app.model.ChatProduct;
import app.model.ItemVariant;

public final class BasketProductClickListener implements View.OnClickListener {
    public final ItemVariant basketItem;
    public final CommonBasketAdapter adapter;

    public BasketProductClickListener(CommonBasketAdapter adapter, ItemVariant basketItem) {
        this.adapter = adapter;
        this.basketItem = basketItem;
    }

    @Override
    public void onClick(View v) {
        if (adapter.progressLayout == null || adapter.progressLayout.getVisibility() != View.VISIBLE) {
            ChatProduct product = AccountManager.getProductByVariantId(basketItem.getId());
            if (product != null) {
                // The detail screen gets a list holding only this product's id, with position 0
                // pointing at it and the same id passed as productId.
                String[] productIdList = {product.getId()};
                Class activityClass = AppHelper.getActivityClass("productDetail", true);
                Intent intent =
                    new Intent(adapter.context, activityClass);
                intent.putExtra("productId", product.getId());
                intent.putExtra("productIdList", productIdList);
                intent.putExtra("position", 0);
                adapter.context.startActivity(intent);
            }
        }
    }
}
