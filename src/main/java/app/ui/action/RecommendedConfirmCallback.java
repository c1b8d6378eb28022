/*
 * Takes the yes or no result of a recommended product's dialog and moves the work onto the UI
 * thread. It posts a RecommendedDialogRunnable, which dismisses the dialog and, when openDetail is
 * true, opens the product.
 */
package app.ui.action;

import android.app.AlertDialog;

import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.adapter.RecommendedProductsAdapter;

import app.dialog.DialogResultCallback;

public final class RecommendedConfirmCallback implements DialogResultCallback {
    public final AlertDialog dialog;
    public final RecommendedProductsAdapter.RecommendedProductHolder holder;

    public RecommendedConfirmCallback(RecommendedProductsAdapter.RecommendedProductHolder holder, AlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onResult(boolean openDetail) {
        // The activity cast requires the adapter context to be a BelritoBaseActivity.
        ((BelritoBaseActivity) holder.adapter.context).runOnUiThread(new RecommendedDialogRunnable(holder, dialog, openDetail));
    }
}
