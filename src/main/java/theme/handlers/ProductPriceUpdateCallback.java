package theme.handlers;

import android.app.AlertDialog;

import com.belrito.theme1.activity.Theme1MainActivity;

import app.dialog.DialogResultCallback;
import app.model.events.ShowFirstMenuItemEvent;

/**
 * The end of the price refresh after a Shopify currency was chosen: on the UI thread, closes the
 * progress dialog and, when the products came in the new currency, shows it in the drawer line
 * and opens the first entry again so that its prices are shown in it.
 */
public final class ProductPriceUpdateCallback implements DialogResultCallback {
    public final Theme1MainActivity activity;
    public final AlertDialog progressDialog;

    public ProductPriceUpdateCallback(Theme1MainActivity activity, AlertDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(final boolean success) {
        // The result can come from a network thread; the dialog and the drawer line are changed
        // only inside this runnable.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Without success, or once the activity is finishing, only the dialog is closed
                // and the screen stays in the old currency.
                if (success && !activity.isFinishing()) {
                    activity.setupCurrencyView();
                    activity.onEvent(new ShowFirstMenuItemEvent());
                }
            }
        });
    }
}
