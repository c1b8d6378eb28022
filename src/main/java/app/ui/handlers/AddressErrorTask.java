/*
 * Winds up a failed address save on the UI: re-enables the save button, hides the progress overlay
 * and shows a warning dialog with an upper-cased OK label and no callback.
 */
package app.ui.handlers;

import android.view.View;

import app.R;
import app.dialog.DialogHelper;

import com.belrito.base.activity.CommonChooseAdressActivity;

public final class AddressErrorTask implements Runnable {
    public final CommonChooseAdressActivity activity;
    public final Object[] data;

    public AddressErrorTask(CommonChooseAdressActivity activity, Object[] data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        activity.saveButton.setEnabled(true);
        activity.progressLayout.setVisibility(View.GONE);
        DialogHelper dialogHelper = new DialogHelper(activity);
        // The first data element is cast to String and used as the message; a null or empty array
        // falls back to the generic error text.
        String message = data != null && data.length > 0 ? (String) data[0] : activity.getString(R.string.ann_error_has_occured);
        dialogHelper.showWarningDialog(message, activity.getString(R.string.button_title_ok).toUpperCase(), null, false);
    }
}
