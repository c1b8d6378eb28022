/*
 * Asks the user to confirm deleting one saved address. run() opens a question dialog with texts
 * from the application's resources, upper-casing the title and both button labels. It hands the
 * adapter and address to AddressDeleteConfirmListener, which acts on the confirm answer.
 */
package app.ui.handlers;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;

import app.R;
import app.dialog.DialogHelper;
import storefront.Address;

public final class AddressDeleteDialogRunnable implements Runnable {
    public final CommonChooseAdressActivity.AddressAdapter adapter;
    public final Address address;

    public AddressDeleteDialogRunnable(CommonChooseAdressActivity.AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void run() {
        // The dialog is built on the adapter's activity, so it belongs to the address list screen
        // and not to the application context.
        new DialogHelper(adapter.activity).showQuestionDialog(BelritoApplication.instance.getResources().getString(R.string.checkout_alert_title_address_delete).toUpperCase(), BelritoApplication.instance.getResources().getString(R.string.checkout_alert_message_address_delete), new AddressDeleteConfirmListener(adapter, address), BelritoApplication.instance.getResources().getString(R.string.button_title_ok).toUpperCase(), BelritoApplication.instance.getResources().getString(R.string.button_title_cancel).toUpperCase());
    }
}
