/*
 * Shows a warning dialog with the required-address-fields text and an upper-cased OK label,
 * passing no callback and false as the last argument.
 */
package app.ui.handlers;

import app.R;
import app.dialog.DialogHelper;

import com.belrito.base.activity.CommonChooseAdressActivity;

public final class AddressRequiredErrorTask implements Runnable {
    public final CommonChooseAdressActivity activity;

    public AddressRequiredErrorTask(CommonChooseAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogHelper dialogHelper = new DialogHelper(activity);
        dialogHelper.showWarningDialog(activity.getString(R.string.address_required_fields_text), activity.getString(R.string.button_title_ok).toUpperCase(), null, false);
    }
}
