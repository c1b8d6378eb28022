package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonChooseAdressActivity;

/**
 * Makes the address container visible when the animation reports the b event.
 */
public class AddressAnimationListener extends e.u.a.b_2 {
    public final CommonChooseAdressActivity activity;

    public AddressAnimationListener(CommonChooseAdressActivity commonChooseAdressActivity) {
        this.activity = commonChooseAdressActivity;
    }

    @Override
    public void b(e.u.a.a animator) {
        this.activity.addressContainer.setVisibility(View.VISIBLE);
    }
}
