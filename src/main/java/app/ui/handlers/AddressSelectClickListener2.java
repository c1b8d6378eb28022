package app.ui.handlers;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;

import java.util.Objects;

/**
 * Switches the address screen to the new-address form and sets addressMode to 1.
 */
public final class AddressSelectClickListener2 implements View.OnClickListener {
    public final CommonChooseAdressActivity activity;

    @Override
    public final void onClick(View view) {
        CommonChooseAdressActivity activity = this.activity;
        Objects.requireNonNull(activity);
        BelritoApplication.instance.addressMode = 1;
        activity.formLayout.setVisibility(View.GONE);
        activity.newAddressLayout.setVisibility(View.VISIBLE);
        activity.styleFields(activity.countryField, activity.zipField);
        activity.styleErrorFields(activity.cityField, activity.cityError);
    }

    public AddressSelectClickListener2(CommonChooseAdressActivity chooseAdressActivity) {
        this.activity = chooseAdressActivity;
    }
}
