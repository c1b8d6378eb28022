/*
 * Marks a tapped address as the chosen one. The row's icon switches to the selected drawable at
 * once, then the choice is stored on the activity, on the application instance and as the
 * activity's selected id.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;

import app.R;
import storefront.Address;

public final class AddressSelectClickListener implements View.OnClickListener {
    public final CommonChooseAdressActivity.AddressAdapter adapter;
    public final CommonChooseAdressActivity.AddressAdapter.AddressViewHolder holder;
    public final Address address;

    public AddressSelectClickListener(CommonChooseAdressActivity.AddressAdapter adapter, CommonChooseAdressActivity.AddressAdapter.AddressViewHolder holder, Address address) {
        this.adapter = adapter;
        this.holder = holder;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        holder.selectionIcon.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.selected));
        CommonChooseAdressActivity activity = adapter.activity;
        activity.selectedAddress = address;
        // The same address is written to three places, so they stay consistent only if every
        // change goes through all three.
        BelritoApplication.instance.selectedAddress = address;
        activity.selectedAddressId = address.getId();
        // Rebinding all rows lets each one redraw against the new selection, not just the tapped
        // row.
        adapter.notifyDataSetChanged();
    }
}
