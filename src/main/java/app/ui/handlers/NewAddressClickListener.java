/*
 * On a tap, the address screen switches to its new-address form: the app-wide address mode is set
 * to 1, the existing form is hidden, the new-address layout is shown, and its fields are styled.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;

import java.util.Objects;

public final class NewAddressClickListener implements View.OnClickListener {
    public final CommonChooseAdressActivity activity;

    @Override
    public final void onClick(View view) {
        CommonChooseAdressActivity addNewAddressActivity = this.activity;
        // A listener built with a null activity throws NullPointerException here, before any state
        // changes.
        Objects.requireNonNull(addNewAddressActivity);
        // This mode lives on the application singleton, so every screen reading it sees the value
        // 1 after this tap.
        BelritoApplication.instance.addressMode = 1;
        addNewAddressActivity.formLayout.setVisibility(View.GONE);
        addNewAddressActivity.newAddressLayout.setVisibility(View.VISIBLE);
        addNewAddressActivity.styleFields(addNewAddressActivity.countryField, addNewAddressActivity.zipField);
        addNewAddressActivity.styleErrorFields(addNewAddressActivity.cityField, addNewAddressActivity.cityError);
    }

    public NewAddressClickListener(CommonChooseAdressActivity chooseAdressActivity) {
        this.activity = chooseAdressActivity;
    }
}
