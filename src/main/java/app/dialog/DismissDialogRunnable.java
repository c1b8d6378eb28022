package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

import app.model.ChatProduct;

/**
 * Dismisses the dialog and, if requested, runs the follow-up action.
 */
public final class DismissDialogRunnable implements Runnable {
    public final AlertDialog dialog;
    public final boolean shouldNotify;
    public final Context context;
    public final ChatProduct config;
    public final int index;
    public final String[] args;

    public DismissDialogRunnable(AlertDialog dialog, boolean shouldNotify, Context context, ChatProduct config, int index, String[] args) {
        this.dialog = dialog;
        this.shouldNotify = shouldNotify;
        this.context = context;
        this.config = config;
        this.index = index;
        this.args = args;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        if (shouldNotify) {
            AppHelper.addProductToCart(context, config, index, args);
        }
    }
}
