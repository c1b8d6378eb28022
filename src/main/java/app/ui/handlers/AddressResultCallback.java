/*
 * Routes the outcome of an address request: success loads the stored message as a URL, and failure
 * hands the result arguments to AddressErrorTask on the UI thread.
 */
package app.ui.handlers;

import com.belrito.base.activity.CommonChooseAdressActivity;

import app.shopify.api.ResultCallback2;

public final class AddressResultCallback implements ResultCallback2 {
    public final CommonChooseAdressActivity activity;
    public final String message;

    @Override
    public final void onResult(boolean success, Object[] args) {
        CommonChooseAdressActivity chooseAdressActivity = this.activity;

        if (success) {
            // Runs on whatever thread delivered the result, unlike the failure path.
            chooseAdressActivity.loadUrl(message);
        } else {
            chooseAdressActivity.runOnUiThread(new AddressErrorTask(chooseAdressActivity, args));

        }
    }

    public AddressResultCallback(CommonChooseAdressActivity chooseAdressActivity, String message) {
        this.activity = chooseAdressActivity;
        this.message = message;
    }
}
