/*
 * Brings the address screen out of its busy state and shows an empty address list, fading the
 * container in; AddressAnimationListener marks the container visible when the fade ends.
 */
package app.ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrito.base.activity.CommonChooseAdressActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

public class AddressListInitRunnable implements Runnable {
    public final CommonChooseAdressActivity activity;

    public AddressListInitRunnable(CommonChooseAdressActivity commonChooseAdressActivity) {
        this.activity = commonChooseAdressActivity;
    }

    @Override
    public void run() {
        activity.continueButton.setEnabled(true);
        activity.progressView.setVisibility(View.GONE);

        activity.addressRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is an inner class of the activity, so it is created through the activity
        // instance; the list starts empty.
        activity.addressRecycler.setAdapter(activity.new AddressAdapter(new ArrayList<>()));

        YoYo.AnimationComposer fadeIn = YoYo.with(Techniques.FadeIn);
        fadeIn.withListener(new AddressAnimationListener(activity));
        fadeIn.playOn(activity.addressContainer);
    }
}
