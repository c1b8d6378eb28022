package theme.handlers;

import android.app.AlertDialog;

import com.belrito.theme1.activity.Theme1MainActivity;

import app.dialog.BooleanCallback;
import app.model.events.ShowFirstMenuItemEvent;

/**
 * The end of the rate request after the app maker's own currency was chosen: on the UI thread,
 * closes the progress dialog and, when the rate came, shows the new currency in the drawer line
 * and opens the first entry again so that prices are shown in it.
 */
public final class CurrencyUpdateCallback implements BooleanCallback {
    public final Theme1MainActivity activity;
    public final AlertDialog progressDialog;

    public CurrencyUpdateCallback(Theme1MainActivity activity, AlertDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(final boolean success) {
        // The result may arrive off the UI thread; the dialog and views are touched only inside
        // this runnable.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A failed request, or an activity already closing, leaves the currency line and
                // the screen as they were.
                if (success && !activity.isFinishing()) {
                    activity.setupCurrencyView();
                    activity.onEvent(new ShowFirstMenuItemEvent());
                }
            }
        });
    }
}
