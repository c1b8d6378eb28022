package app.ui.handlers;

import android.view.View;

import app.shopify.api.ResultCallback2;

import com.belrito.base.activity.CommonChooseAdressActivity;

/**
 * The answer to setting an address (the customer's address addressId, or null for a typed one) as
 * the checkout's shipping address: the buttons come back, then the checkout step opens or the
 * message is shown.
 */
public final class AddressSaveResultCallback implements ResultCallback2 {
    public final CommonChooseAdressActivity activity;
    public final String addressId;

    public AddressSaveResultCallback(CommonChooseAdressActivity activity, String addressId) {
        this.activity = activity;
        this.addressId = addressId;
    }

    @Override
    public void onResult(boolean success, Object... data) {
        // Both runnables are posted to the UI thread in order, so the controls come back before
        // the redirect or the error shows.
        activity.runOnUiThread(() -> {
            activity.continueButton.setEnabled(true);
            activity.progressView.setVisibility(View.GONE);
            activity.saveButton.setEnabled(true);
            activity.progressLayout.setVisibility(View.GONE);
        });
        // On failure the answer's data goes to AddressErrorTask as it is, for its message.
        activity.runOnUiThread(success ? new AddressCheckoutRedirect(activity) : new AddressErrorTask(activity, data));
    }
}
