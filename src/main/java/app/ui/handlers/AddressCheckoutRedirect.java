/*
 * Opens the address-choosing screen, whose class is looked up by the key "chooseAdress". It marks
 * the launch as coming from "address" and waits for a result under request code 600, then plays a
 * fade-in and slide-out-left transition.
 */
package app.ui.handlers;

import android.content.Intent;

import app.R;
import app.dialog.AppHelper;

import com.belrito.base.activity.CommonChooseAdressActivity;

public final class AddressCheckoutRedirect implements Runnable {
    public final CommonChooseAdressActivity activity;

    public AddressCheckoutRedirect(CommonChooseAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Class cls = AppHelper.getActivityClass("chooseAdress", false);
        Intent intent = new Intent(activity,cls);
        intent.putExtra("from", "address");
        activity.startActivityForResult(intent, 600);
        activity.overridePendingTransition(R.anim.fade_in,R.anim.slide_out_left );
    }
}
