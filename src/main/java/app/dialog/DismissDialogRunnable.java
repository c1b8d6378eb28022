/*
 * Runnable that dismisses the given AlertDialog and then, only when addToCart is true, calls
 * AppHelper.addProductToCart with the stored product, quantity and selected options. The dialog
 * always closes before the cart call. All inputs are fixed at construction, so the runnable can be
 * posted and run later without outside state.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

import app.model.ChatProduct;

/**
 * Dismisses the dialog and, if requested, runs the follow-up action.
 */
public final class DismissDialogRunnable implements Runnable {
    public final AlertDialog dialog;
    public final boolean addToCart;
    public final Context context;
    public final ChatProduct product;
    public final int quantity;
    public final String[] selectedOptions;

    public DismissDialogRunnable(AlertDialog dialog, boolean addToCart, Context context, ChatProduct product, int quantity, String[] selectedOptions) {
        this.dialog = dialog;
        this.addToCart = addToCart;
        this.context = context;
        this.product = product;
        this.quantity = quantity;
        this.selectedOptions = selectedOptions;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        if (addToCart) {
            AppHelper.addProductToCart(context, product, quantity, selectedOptions);
        }
    }
}
