package app.ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrito.base.activity.CommonChooseAdressActivity;

import java.util.ArrayList;

/**
 * Resets the address screen to an empty list and fades the container in.
 */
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
        activity.addressRecycler.setAdapter(activity.new AddressAdapter(new ArrayList<>()));

        e.i.a.a.c.b_2 fadeIn = e.i.a.a.c.a(e.i.a.a.b_2.FadeIn);
        // The listener shows the container, so its visibility is tied to the animation.
        fadeIn.a_4.add(new AddressAnimationListener(activity));
        fadeIn.a(activity.addressContainer);
    }
}
