/*
 * Opens the address screen in edit mode for one address. The activity class is looked up under the
 * "chooseAdress" key and started with the address, a "from" marker of "addressEdit", and a
 * fromAccount flag when the list's source is the account area.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import app.dialog.AppHelper;

import com.belrito.base.activity.CommonChooseAdressActivity;
import storefront.Address;

public final class AddressEditClickListener implements View.OnClickListener {
    public final CommonChooseAdressActivity.AddressAdapter adapter;
    public final Address address;

    public AddressEditClickListener(CommonChooseAdressActivity.AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        Class activityClass = AppHelper.getActivityClass("chooseAdress", false);
        Intent intent = new Intent(adapter.activity, activityClass).putExtra("address", address).putExtra("from", "addressEdit");
        String source = adapter.activity.source;
        // Only a source of exactly "MY_ACCOUNT" adds fromAccount; a null or other source leaves
        // the extra absent.
        if (source != null && source.equals("MY_ACCOUNT")) {
            intent.putExtra("fromAccount", true);
        }
        adapter.activity.startActivity(intent);
    }
}
