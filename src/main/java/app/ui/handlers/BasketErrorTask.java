/*
 * Ends a basket operation on the UI. It always hides the progress overlay, and only when success
 * is false shows the generic error dialog with an upper-cased OK label.
 */
package app.ui.handlers;

import android.view.View;

import app.R;
import app.dialog.DialogHelper;

import com.belrito.base.activity.CommonBasketActivity;

public final class BasketErrorTask implements Runnable {
    public final CommonBasketActivity activity;
    public final boolean success;

    public BasketErrorTask(CommonBasketActivity activity, boolean success) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void run() {
        // Hidden in both outcomes, so the overlay does not stay up after a reply.
        activity.progressLayout.setVisibility(View.GONE);
        if (!success) {
            DialogHelper dialogHelper = new DialogHelper(activity);
            dialogHelper.showWarningDialog(activity.getString(R.string.ann_error_has_occured), activity.getString(R.string.button_title_ok).toUpperCase(), null, false);
        }
    }
}
