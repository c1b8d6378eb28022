/*
 * Runs after a cart call and hides the progress overlay. On success it passes the activity and the
 * reloadCart flag to onCartUpdated; on failure it shows the generic error dialog.
 */
package app.ui.handlers;

import android.view.View;

import app.R;
import app.dialog.DialogHelper;

import com.belrito.base.activity.CommonBasketActivity;

public final class BasketRefreshTask implements Runnable {
    public final CommonBasketActivity.CartCallback owner;
    public final boolean success;
    public final boolean reloadCart;

    public BasketRefreshTask(CommonBasketActivity.CartCallback owner, boolean success, boolean reloadCart) {
        this.owner = owner;
        this.success = success;
        this.reloadCart = reloadCart;
    }

    @Override
    public void run() {
        owner.activity.progressLayout.setVisibility(View.GONE);
        if (success) {
            CommonBasketActivity.onCartUpdated(owner.activity, reloadCart);
        } else {
            // Unlike the basket's other error dialogs, the OK label here is not upper-cased.
            new DialogHelper(owner.activity).showWarningDialog(owner.activity.getString(R.string.ann_error_has_occured),
                    owner.activity.getString(R.string.button_title_ok), null, false);
        }
    }
}
