/*
 * Closes a recommended product dialog and, if asked, opens the product detail activity for the
 * holder's current row with a one-element id list.
 */
package app.ui.action;

import android.app.AlertDialog;
import android.content.Intent;

import com.belrito.base.adapter.RecommendedProductsAdapter;

import app.dialog.AppHelper;

public final class RecommendedDialogRunnable implements Runnable {
    public final boolean openDetail;
    public final AlertDialog dialog;
    public final RecommendedProductsAdapter.RecommendedProductHolder holder;

    public RecommendedDialogRunnable(RecommendedProductsAdapter.RecommendedProductHolder holder, AlertDialog dialog, boolean openDetail) {
        this.holder = holder;
        this.dialog = dialog;
        this.openDetail = openDetail;
    }

    @Override
    public void run() {
        dialog.dismiss();
        if (openDetail) {
            Intent intent = new Intent(holder.adapter.context, AppHelper.getActivityClass("productDetail", true));
            // getAdapterPosition is read when this runs, so the product is whichever one is bound
            // to the holder at that moment; the same position feeds both extras.
            intent.putExtra("productIdList", new String[]{holder.adapter.products.get(holder.getAdapterPosition()).getId()});
            intent.putExtra("productId", holder.adapter.products.get(holder.getAdapterPosition()).getId());
            holder.adapter.context.startActivity(intent);
        }
    }
}
