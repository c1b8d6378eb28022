/*
 * Runs the confirmed address delete: it locks the screen, sends the address delete mutation with
 * the customer's token, and routes the answer back to the UI thread.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;

import app.dialog.AccountManager;
import app.shopify.api.CustomerAddressDeleteMutation;
import app.shopify.api.CustomerAddressHandler;
import storefront.Address;
import storefront.MutationQuery;

/**
 * The OK of the delete question: deletes the customer's address on the shop; the answer goes to
 * AddressDeleteResultCallback on the UI thread.
 */
public final class AddressDeleteConfirmListener implements Runnable {
    public final CommonChooseAdressActivity.AddressAdapter adapter;
    public final Address address;

    public AddressDeleteConfirmListener(CommonChooseAdressActivity.AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void run() {
        CommonChooseAdressActivity activity = adapter.activity;
        // Disabling the action button and showing progress before the request keeps a second tap
        // from starting another delete while this one is pending.
        activity.actionButton.setEnabled(false);
        activity.progressLayout.setVisibility(View.VISIBLE);
        MutationQuery mutation = AccountManager.buildMutation(new CustomerAddressDeleteMutation(address.getId(), AccountManager.customerToken()));
        // The answer is moved onto the UI thread with runOnUiThread before a fresh
        // AddressDeleteResultCallback handles it with the adapter.
        BelritoApplication.instance.getGraphClient().mutateGraph(mutation).enqueue(new CustomerAddressHandler(mutation, "customerAddressDelete",
                (success, data) -> activity.runOnUiThread(() -> new AddressDeleteResultCallback(adapter).onResult(success, data))));
    }
}
