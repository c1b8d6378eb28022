/*
 * Animation listener that the address-list setup attaches to the fade-in of the address container;
 * only the end callback is overridden, and the other callbacks keep the adapter's empty defaults.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonChooseAdressActivity;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Makes the address container visible when the animation ends.
 */
public class AddressAnimationListener extends AnimatorListenerAdapter {
    public final CommonChooseAdressActivity activity;

    public AddressAnimationListener(CommonChooseAdressActivity commonChooseAdressActivity) {
        this.activity = commonChooseAdressActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.activity.addressContainer.setVisibility(View.VISIBLE);
    }
}
