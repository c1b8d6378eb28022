/*
 * Puts the address screen into its busy state: the continue button is disabled and the progress
 * view shown, the reverse of what AddressListInitRunnable does once the list is ready.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonChooseAdressActivity;

public final class AddressDisableRunnable implements Runnable {
    public final CommonChooseAdressActivity activity;

    @Override
    public final void run() {
        CommonChooseAdressActivity chooseAdressActivity = this.activity;
        chooseAdressActivity.continueButton.setEnabled(false);
        chooseAdressActivity.progressView.setVisibility(View.VISIBLE);
    }

    public AddressDisableRunnable(CommonChooseAdressActivity chooseAdressActivity) {
        this.activity = chooseAdressActivity;
    }
}
