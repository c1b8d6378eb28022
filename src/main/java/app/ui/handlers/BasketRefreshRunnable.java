/*
 * Finishes a basket update on the UI. It always hides the progress overlay and recomputes totals
 * first. It then reloads after a discount reset, or empties the stored items and reloads, or
 * reports an invalid discount.
 */
package app.ui.handlers;

import android.view.View;

import app.R;
import app.dialog.DialogHelper;
import app.model.Item;

import com.belrito.base.activity.CommonBasketActivity;

import io.realm.Realm;

public final class BasketRefreshRunnable implements Runnable {
    public final CommonBasketActivity activity;
    public final boolean resetDiscount;
    public final boolean clearBasket;
    public final Object[] errorArgs;

    public BasketRefreshRunnable(CommonBasketActivity activity, boolean resetDiscount, boolean clearBasket, Object[] errorArgs) {
        this.activity = activity;
        this.resetDiscount = resetDiscount;
        this.clearBasket = clearBasket;
        this.errorArgs = errorArgs;
    }

    @Override
    public void run() {
        activity.progressLayout.setVisibility(View.GONE);
        activity.updateTotals();
        // resetDiscount wins when both flags are true, so the stored items are kept in that case.
        if (resetDiscount) {
            activity.discountResultLayout.setVisibility(View.GONE);
            activity.reloadBasket();
        } else if (clearBasket) {
            // Empty the stored basket items
            Realm database = Realm.getDefaultInstance();
            // All Item rows are deleted inside one write transaction, and reloadBasket runs only
            // after the commit so it sees the empty basket.
            database.beginTransaction();
            database.delete(Item.class);
            database.commitTransaction();
            activity.reloadBasket();
        } else {
            // The first error argument becomes the message; with null or empty errorArgs the
            // generic error text is used instead.
            String message = (errorArgs != null && errorArgs.length > 0) ? (String) errorArgs[0] : activity.getString(R.string.ann_error_has_occured);
            new DialogHelper(activity).showAlert(R.drawable.warning_icon, activity.getString(R.string.application_alert_title_invalid_discount).toUpperCase(), message, activity.getString(R.string.button_title_ok).toUpperCase(), null, false);
        }
    }
}
